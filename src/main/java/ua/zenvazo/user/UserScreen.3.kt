package ua.zenvazo.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.CitizenshipTextField
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.DateTextField
import com.norrovo.app.shared.ui.DeleteDialog
import com.norrovo.app.shared.ui.Dropdown
import com.norrovo.app.shared.ui.DropdownItem
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.InfoDialog
import com.norrovo.app.shared.ui.NameTextField
import com.norrovo.app.shared.ui.PhoneNumberTransformation
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextRadioGroupRow
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.date18yearsBefore
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.time
import ua.zenvazo.R
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.auth.ui.UpdatePasswordScreen
import ua.zenvazo.home.UserProfile
import ua.zenvazo.utils.collectResult

@Composable
fun UserScreen(
    homeViewModel: HomeViewModel,
    authViewModel: AuthViewModel,
    userViewModel: UserViewModel,
    balance: Double
) {
    val navigationController = LocalHomeNavigation.current
    val user = userViewModel.user.collectAsStateWithLifecycle()
    val userRefreshing = userViewModel.refreshing.collectAsStateWithLifecycle()
    val authRefreshing = authViewModel.refreshing.collectAsStateWithLifecycle()

    // The fields below edit these holders directly, while user stays the last loaded copy; isSame
    // compares the two to decide whether anything changed.
    val name = userViewModel.userState.name
    val surname = userViewModel.userState.surname
    val patronymic = userViewModel.userState.patronymic
    val citizenship = userViewModel.userState.citizenship
    val birthdate = userViewModel.userState.birthdate
    val gender = userViewModel.userState.gender
    val cardStatus = userViewModel.userState.cardStatus

    val validName = remember {
        mutableStateOf(false)
    }

    val validSurname = remember {
        mutableStateOf(false)
    }

    val validPatronymic = remember {
        mutableStateOf(false)
    }

    val validCitizenship = remember {
        mutableStateOf(false)
    }

    val validAgeDate = remember {
        mutableStateOf(false)
    }

    val showDeleteUserDialog = remember {
        mutableStateOf(false)
    }

    val showUserUpdateDialog = remember {
        mutableStateOf(false)
    }

    val email = user.value.email
    val phone = user.value.phone

    // The "+380" prefix is taken off so only the local digits go through
    // PhoneNumberTransformation, then it is put back with a trailing space. For example,
    // "+380501234567" formats "501234567" and prepends "+380 ". A number without that prefix is
    // kept whole and still gets "+380 " in front. The value is keyed on user.value, so it is
    // recomputed only when the loaded user changes.
    val formattedPhone = remember(user.value) {
        val text = phone.removePrefix("+380")
        var formattedText = "+380 "
        formattedText += PhoneNumberTransformation().filter(AnnotatedString(text)).text
        formattedText
    }

    // Save needs both a real change from the loaded user and all five validity flags set. The
    // flags start false and only the fields below write them through isValid, so Save stays off
    // until every field has reported itself valid. The flags are remembered without a key, so a
    // refresh of user does not reset them.
    val saveEnabled = !userViewModel.userState.isSame(user.value) &&
            validName.value &&
            validSurname.value &&
            validPatronymic.value &&
            validCitizenship.value &&
            validAgeDate.value

    val userVerified = user.value.verifyStatus == UserVerifyStatus.VERIFIED

    // Every result first hides the loading indicator, so each branch below runs with the indicator
    // already gone.
    userViewModel.collectResult { result ->
        homeViewModel.hideLoading()
        when (result) {
            is UserResult.UpdateUser -> {
                // If the update needs no confirmation, it is finished and only the success dialog
                // is shown.
                if (!result.confirmationRequired) {
                    showUserUpdateDialog.value = true
                } else {
                    // Confirmation after an update always goes by e-mail; confirming by phone only
                    // starts from an explicit request.
                    val phoneCode = UserConfirmType.BY_EMAIL
                    navigationController.navigateTo(
                        UserConfirmScreen(
                            phoneCode,
                            email,
                            phone
                        )
                    )
                }
            }

            is UserResult.RequestConfirmByPhone -> {
                val phoneCode = UserConfirmType.BY_PHONE
                navigationController.navigateTo(
                    UserConfirmScreen(
                        phoneCode,
                        email,
                        phone
                    )
                )
            }

            is UserResult.DeleteUser -> {
                // Logging out after deletion is what leaves this screen; nothing else here reacts
                // to the delete result.
                authViewModel.logout()
            }
        }
    }

    // Both lists use the same two values. With no saved card, ALLOWED gets a generic label; with a
    // saved card, the mask itself is the ALLOWED label. The items write into userState, so picking
    // one affects isSame and therefore Save.
    val cardStatusItems =
        if (user.value.cardMask.isEmpty()) {
            listOf(
                DropdownItem(
                    tag = UserCardStatus.ALLOWED,
                    title = "Зберігати",
                    onClick = { cardStatus.value = UserCardStatus.ALLOWED }
                ),
                DropdownItem(
                    tag = UserCardStatus.NOT_ALLOWED,
                    title = "Не зберігати (видалити збережене)",
                    onClick = { cardStatus.value = UserCardStatus.NOT_ALLOWED }
                )
            )
        } else {
            listOf(
                DropdownItem(
                    tag = UserCardStatus.ALLOWED,
                    title = user.value.cardMask,
                    onClick = { cardStatus.value = UserCardStatus.ALLOWED }
                ),
                DropdownItem(
                    tag = UserCardStatus.NOT_ALLOWED,
                    title = "Не зберігати (видалити збережене)",
                    onClick = { cardStatus.value = UserCardStatus.NOT_ALLOWED }
                )
            )
        }

    // The spinner shows while either view model is refreshing, but pulling only refreshes the
    // user.
    PullRefresh(
        refreshing = userRefreshing.value || authRefreshing.value,
        onRefresh = { userViewModel.refresh() }
    ) {

        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScrollbar(scrollState)
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ScreenTitle(
                title = "Профіль",
                padding = PaddingValues()
            )

            UserProfile(
                userViewModel = userViewModel,
                idColor = LocalTheme.current.textGrey,
                nameColor = LocalTheme.current.text,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Header2(text = "Контактні дані")

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "E-mail",
                style = TextStyle.body2,
                color = LocalTheme.current.textGrey,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = email,
                    style = TextStyle.body1,
                    color = LocalTheme.current.text,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_accept),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalLine()

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Телефон",
                style = TextStyle.body2,
                color = LocalTheme.current.textGrey,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no phone set, an "add" link replaces the number. Both this link and the
                // edit icon open UserPhoneScreen with the current phone, which is empty in this
                // branch.
                if (phone.isEmpty()) {
                    Text(
                        text = "Ви не додали номер телефону",
                        style = TextStyle.bodySmall,
                        color = LocalTheme.current.textGrey,
                    )
                    TextButton(
                        text = "Додати",
                        style = TextStyle.bodySmallLink,
                        onClick = {
                            navigationController.navigateTo(UserUpdatePhoneScreen(UpdatePhoneType.ADD, user.value.email))
                        },
                    )
                } else {
                    TextResizable(
                        text = formattedPhone,
                        style = TextStyle.body1
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier.click(
                            color = LocalTheme.current.textGrey,
                            onClick = {
                                navigationController.navigateTo(UserUpdatePhoneScreen(UpdatePhoneType.EDIT, user.value.email))
                            }
                        ),
                    )
                    // The check mark only appears for a verified phone; the weighted spacer pushes
                    // it to the row's end.
                    if (user.value.phoneVerified) {
                        Spacer(modifier = Modifier.weight(1f))
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_accept),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalLine()

            // Only phoneVerified is tested here, so this prompt also shows when no phone is set.
            if (!user.value.phoneVerified) {
                Spacer(modifier = Modifier.height(8.dp))
                TextSpannable(
                    text = "Ваш номер телефону не підтверджено. Підтвердити",
                    spans = listOf(
                        Span(
                            text = "Підтвердити",
                            style = TextStyle.bodySmallLink,
                            color = Colors.blue1,
                            onClick = { userViewModel.requestConfirmByPhone() }
                        )
                    ),
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.textGrey,
                )
            }

            Spacer(modifier = Modifier.height(36.dp))

            Header2(text = "Персональні дані")

            Spacer(modifier = Modifier.height(16.dp))

            // Once the account is verified, name, surname, patronymic and birth date are locked.
            // Citizenship, gender and the card choice stay editable.
            NameTextField(
                name = name.value,
                hint = "Ім'я",
                validated = validName,
                error = "Невірне ім'я",
                imeAction = ImeAction.Next,
                enabled = !userVerified,
                onNameChanged = { name.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            NameTextField(
                name = surname.value,
                hint = "Прізвище",
                validated = validSurname,
                error = "Невірне прізвище",
                imeAction = ImeAction.Next,
                enabled = !userVerified,
                onNameChanged = { surname.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            NameTextField(
                name = patronymic.value,
                hint = "По батькові",
                validated = validPatronymic,
                error = "Невірне ім'я по батькові",
                imeAction = ImeAction.Next,
                enabled = !userVerified,
                onNameChanged = { patronymic.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            // This field has no enabled flag, so it stays editable after verification.
            CitizenshipTextField(
                citizenship = citizenship.value,
                hint = "Країна",
                validated = validCitizenship,
                error = "Введіть назву країни",
                onCitizenshipChanged = { citizenship.value = it },
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The picker opens at date18yearsBefore, and a date under 18 years is refused. The
            // stored birthdate is shown formatted with LOCALE_ENG.
            DateTextField(
                hint = "Дата народження",
                dateMillis = birthdate.value.time(locale = LOCALE_ENG),
                defaultDate = date18yearsBefore,
                validated = validAgeDate,
                validator = AgeRangeValidator,
                error = "Вам не виповнилось 18 років",
                enabled = !userVerified,
                onDateChanged = { birthdate.value = it.date().formatted(locale = LOCALE_ENG) },
            )

            Spacer(modifier = Modifier.height(36.dp))

            Text(
                text = "Ваша стать:",
                style = TextStyle.body1,
                color = LocalTheme.current.textGrey,
            )

            val radioItems = listOf("Чоловік", "Жінка")
            // Radio index 0 matches the second Gender entry
            val radioState = (gender.value.ordinal - 1)
            TextRadioGroupRow(
                texts = radioItems,
                checkedIndex = radioState,
                onChecked = { gender.value = Gender.values()[it + 1] },
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "Банківська картка:",
                style = TextStyle.body1,
                color = LocalTheme.current.textGrey,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Dropdown(
                items = cardStatusItems,
                selectedTag = cardStatus.value,
                hint = "",
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = "В разі згоди, тут буде зберігатися маска банківської картки, яку ви використали під час останньої оплати.",
                style = TextStyle.bodySmall,
                color = LocalTheme.current.textGrey,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(36.dp))

            // The save sends what is in userState; the outcome arrives through collectResult
            // above.
            PrimaryButton(
                onClick = { userViewModel.updateUser() },
                text = "Зберегти",
                enabled = saveEnabled,
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(36.dp))

            // The verify entry is hidden once the account is verified, together with its divider.
            if (user.value.verifyStatus != UserVerifyStatus.VERIFIED) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.click(onClick = { navigationController.navigateTo(DiyaVerifyScreen) }),
                ) {
                    Text(
                        text = "Верифікувати аккаунт",
                        style = TextStyle.body1,
                        color = LocalTheme.current.text,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        imageVector = ImageVector.vectorResource(id = com.norrovo.app.shared.R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.scale(1.5f)
                    )
                }

                Spacer(modifier = Modifier.height(12.dp))

                HorizontalLine()

                Spacer(modifier = Modifier.height(12.dp))
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.click(onClick = { navigationController.navigateTo(UpdatePasswordScreen) }),
            ) {
                Text(
                    text = "Змінити пароль",
                    style = TextStyle.body1,
                    color = LocalTheme.current.text,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    imageVector = ImageVector.vectorResource(id = com.norrovo.app.shared.R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.scale(1.5f)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            HorizontalLine()

            Spacer(modifier = Modifier.height(12.dp))

            // Tapping only opens the confirmation dialog; deletion starts from the dialog's
            // button.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.click(onClick = { showDeleteUserDialog.value = true }),
            ) {
                Text(
                    text = "Видалити аккаунт",
                    style = TextStyle.body1,
                    color = Colors.red1,
                )
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    imageVector = ImageVector.vectorResource(id = com.norrovo.app.shared.R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.scale(1.5f)
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            HorizontalLine()
        }
    }

    // The bold span finds its text by matching balance.formatMoney(), so it must use the same call
    // as the message or the amount will not be bolded. Confirming calls deleteUser, and the
    // DeleteUser result then logs out.
    DeleteDialog(
        show = showDeleteUserDialog,
        title = "Ви впевнені?",
        message = "Після видалення аккаунту доступ до даних або відновлення доступу до аккаунту - будуть неможливими.\n" +
                "Всі незавершені операції поповнення або виводу коштів відновити буде неможливо.\n\n\n" +
                "У Вас на рахунку зараз ${balance.formatMoney()}. Рахунок буде видалено і відновити його буде неможливо.",
        spans = listOf(Span(balance.formatMoney(), style = TextStyle.dialogBodyBold)),
        deleteButton = "Видалити аккаунт",
        onDelete = { userViewModel.deleteUser() }
    )

    // This dialog is opened only by an update that needed no confirmation.
    InfoDialog(
        show = showUserUpdateDialog,
        title = "Готово",
        message = "Дані успішно збережено",
        confirmText = "Продовжити"
    )
}
