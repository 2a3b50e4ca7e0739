package ua.zenvazo.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.NameTextField
import com.norrovo.app.shared.ui.CreditCardTextField
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.TextRadioGroupColumn
import com.norrovo.app.shared.ui.BaseCheckbox
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.slideWithKeyboard
import com.norrovo.app.shared.utils.isPhoneNumberValid
import timber.log.Timber
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ui.ItnTextField
import ua.zenvazo.user.UserGraph
import ua.zenvazo.user.UserVerifyStatus
import ua.zenvazo.user.UserViewModel
import ua.zenvazo.utils.collectResult

@Composable
fun WithdrawScreen(
    args: WithdrawScreen,
    modifier: Modifier = Modifier,
    userViewModel: UserViewModel,
    payViewModel: PayViewModel,
) {
    val navigation = LocalHomeNavigation.current

    val loading by payViewModel.loading.collectAsStateWithLifecycle()
    val user by userViewModel.user.collectAsStateWithLifecycle()

    // rememberSaveable uses user.name only as the starting value. Later changes to user do not
    // overwrite what was typed, and the typed text survives recreation.
    var name by rememberSaveable { mutableStateOf(user.name) }
    var surname by rememberSaveable { mutableStateOf(user.surname) }
    var card by rememberSaveable { mutableStateOf("") }
    var itn by rememberSaveable { mutableStateOf("") }
    // Each flag starts false and is written by the field that receives it as isValid. The button
    // stays disabled until every required field reports valid.
    val isNameValid = rememberSaveable { mutableStateOf(false) }
    val isSurnameValid = rememberSaveable { mutableStateOf(false) }
    val isCardValid = rememberSaveable { mutableStateOf(false) }
    val isItnValid = rememberSaveable { mutableStateOf(false) }
    // The order must match the radio options below: index 0 is email and index 1 is SMS. The
    // selected index is turned back into a channel with this list.
    val otpChannels = listOf(OtpChannel.EMAIL, OtpChannel.SMS)
    var otpChannelIndex by rememberSaveable { mutableIntStateOf(0) }
    var userPolicyChecked by rememberSaveable { mutableStateOf(false) }
    var slideWithKeyboard by remember { mutableStateOf(false) }

    // Recomputed only when user changes. The "+380" prefix is stripped first, so "+380" followed
    // by digits is validated on the digits alone. A number without that prefix is validated
    // unchanged.
    val isPhoneNumberValid = remember(user) {
        user.phone.removePrefix("+380").isPhoneNumberValid()
    }
    val isVerified = user.verifyStatus == UserVerifyStatus.VERIFIED
    // Verified users are not shown the ITN field or the policy checkbox, so neither is required
    // for them.
    val isButtonEnabled = if (isVerified) {
        isNameValid.value && isSurnameValid.value && isCardValid.value
    } else {
        isNameValid.value && isSurnameValid.value && isCardValid.value && isItnValid.value && userPolicyChecked
    }

    // Reacts only to a WithdrawBalance result. The confirm screen gets the form values and the
    // channel as they are when the result arrives.
    payViewModel.collectResult {
        when (it) {
            is PayResult.WithdrawBalance -> {
                val screen = WithdrawConfirmScreen(
                    otpChannel = otpChannels[otpChannelIndex],
                    amount = args.amount,
                    name = name,
                    surname = surname,
                    card = card,
                    email = user.email,
                    phone = user.phone,
                )
                val route = getRoute(navigation.currentDestination)
                val qualifiedName = WithdrawConfirmScreen::class.qualifiedName
                // A qualified name with no registered graph falls back to an empty string.
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Skip navigation when already on the target screen or its graph
                if (route != qualifiedName && route != graphRoute) {
                    // The direction is set before navigate so this transition uses the default
                    // direction.
                    navDirection = NavDirection.DEFAULT
                    navigation.navigate(screen) {}
                }
            }
            else -> Unit
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScrollbar(rememberScrollState())
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .then(if (slideWithKeyboard) Modifier.slideWithKeyboard(0.32f) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitle(
            title = "Вивести ${args.amount.formatMoney()} на карту",
            padding = PaddingValues(),
        )
        Text(
            text = "Переконайтеся, що ваше ім’я та прізвище вказані вірно, ця інформація необхідна платіжній системі",
            color = LocalTheme.current.textGrey,
            style = TextStyle.body2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        CreditCardTextField(
            card = card,
            onCardChanged = { card = it },
            validated = isCardValid,
            imeAction = if (isVerified) ImeAction.Done else ImeAction.Next,
        )
        Spacer(modifier = Modifier.height(8.dp))
        if (!isVerified) {
            Text(
                text = "Відповідно до розпорядження НБУ надайте свій\nПодатковий номер (ІПН) або пройдіть верифікацію",
                color = LocalTheme.current.textGrey,
                style = TextStyle.body2,
            )
            Spacer(modifier = Modifier.height(8.dp))
            ItnTextField(
                itn = itn,
                onItnChanged = { itn = it },
                validated = isItnValid,
                imeAction = ImeAction.Next,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        NameTextField(
            hint = "Ім'я",
            name = name,
            onNameChanged = { name = it },
            validated = isNameValid,
            imeAction = ImeAction.Next,
            error = "Невірне ім'я",
            enabled = !isVerified
        )
        Spacer(modifier = Modifier.height(8.dp))
        NameTextField(
            hint = "Прізвище",
            name = surname,
            onNameChanged = { surname = it },
            validated = isSurnameValid,
            error = "Невірне прізвище",
            enabled = !isVerified,
            onFocusChanged = { slideWithKeyboard = it }
        )
        Spacer(modifier = Modifier.height(32.dp))
        Header2(text = "Для підтвердження виводу отримайте код")
        Spacer(modifier = Modifier.height(16.dp))
        // When the phone is not valid, only the email option is shown, so the only index that can
        // be picked here is 0 (email). The email option must stay first so its index still matches
        // otpChannels.
        val options = if (isPhoneNumberValid) {
            listOf(
                "на пошту ${user.email}",
                "в SMS на номер ${user.phone}",
            )
        } else {
            listOf(
                "на пошту ${user.email}",
            )
        }
        TextRadioGroupColumn(
            checkedIndex = otpChannelIndex,
            onChecked = { otpChannelIndex = it },
            texts = options,
        )
        if (!isVerified) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BaseCheckbox(
                    checked = userPolicyChecked,
                    onChecked = { userPolicyChecked = it }
                )
                Spacer(modifier = Modifier.width(8.dp))
                TextSpannable(
                    text = "Підтверджую, що Ім'я, Прізвище, ІПН (РНОКПП) та\nномер картки вказані вірно, щоб платіж пройшов\nуспішно. Змінити дані можна в Мої дані\n(Ваші персональні дані ніколи не будуть передані\nдо податкової служби)",
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.textGrey,
                    spans = listOf(
                        Span(
                            "Мої дані",
                            TextStyle.bodySmallLink,
                            LocalTheme.current.textBlue,
                            {
                                val route = getRoute(navigation.currentDestination)
                                val qualifiedName = UserGraph::class.qualifiedName
                                val graphRoute = navGraphs[qualifiedName] ?: ""
                                Timber.d("navigateTo: $route -> $qualifiedName")
                                // This uses the same guard as the confirm-screen navigation, so
                                // tapping the link while already in UserGraph does nothing.
                                if (route != qualifiedName && route != graphRoute) {
                                    navDirection = NavDirection.DEFAULT
                                    navigation.navigate(UserGraph) {}
                                }
                            }
                        )
                    ),
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Вивести",
            enabled = isButtonEnabled,
            loading = loading,
            vibroType = VibroType.MEDIUM_CLICK,
            onClick = {
                if (isVerified) {
                    // The verified path sends no ITN, matching the hidden ITN field.
                    payViewModel.withdrawBalanceVerified(
                        sum = args.amount.toString(),
                        card = card,
                        otpChannel = otpChannels[otpChannelIndex],
                    )
                } else {
                    payViewModel.withdrawBalance(
                        sum = args.amount.toString(),
                        card = card,
                        otpChannel = otpChannels[otpChannelIndex],
                        itn = itn,
                    )
                }
            }
        )
    }
}
