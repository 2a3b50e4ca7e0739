package ua.zenvazo.balance

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.showRedirectDialog
import ua.zenvazo.core.AppClientConfig
import ua.zenvazo.pay.PayViewModel

/**
 * Renders a two-tab balance screen. Tab 0 always shows the deposit content. Tab 1 shows the
 * withdraw content only when isBufferMode is false and the view model's configs are non-null.
 * Otherwise tab 1 falls back to the same deposit content.
 */
@Destination
@Composable
fun BalanceScreen(
    isBufferMode: Boolean,
    initialTabIndex: Int = 0,
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current
    val payViewModel = viewModel<PayViewModel>()

    // Both flows are collected with the lifecycle, so these values update only while the screen's
    // lifecycle is at least started.
    val game by payViewModel.game.collectAsStateWithLifecycle()
    val nbuCurrency by payViewModel.nbuCurrency.collectAsStateWithLifecycle()
    val wonCurrency = payViewModel.wonCurrency

    val tabs = listOf("Поповнити", "Вивести")
    val errors = remember { mutableStateListOf<String>() }

    // A missing limit falls back to a default before conversion. For example, a null minAmount
    // becomes 30 and a null maxAmount becomes 2000. The same pair is passed to both tabs.
    val minAmount = toDouble(wonCurrency.minAmount ?: 30)
    val maxAmount = toDouble(wonCurrency.maxAmount ?: 2000)

    Scaffold(
        topBar = {
            AppBarMiddle(
                title = "Відкладені ставки",
                navigationIcon = {
                    IconButton(onClick = navController::navigateUp) {
                        Icon(
                            imageVector = NUIcons.ArrowLeft,
                            contentDescription = "back",
                            tint = LocalTheme.current.text
                        )
                    }
                },
            )
        },
        containerColor = LocalTheme.current.background,
        modifier = Modifier.testId("screen-balance")
    ) { padding ->
        var tab by remember {
            // This assignment sits inside the remember initializer, so it runs only when the state
            // is first created, not on every recomposition. Later changes reach the view model
            // through assignTabIndex below.
            payViewModel.balanceChosenTab = initialTabIndex
            mutableStateOf(initialTabIndex)
        }

        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // assignTabIndex writes the view model and the local state together, so the two copies of
        // the selected tab stay equal.
        TabBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            tabs = tabs,
            assignedTabIndex = tab,
            assignTabIndex = {
                payViewModel.balanceChosenTab = it
                tab = it
            },
            shape = MaterialTheme.shapes.large
        )
        // Only indexes 0 and 1 produce content; any other value leaves the area under the tab bar
        // empty.
        when (tab) {
            0 -> {
                DepositTabContent(
                    game = game,
                    nbuCurrency = nbuCurrency,
                    wonCurrency = wonCurrency,
                    minAmount = minAmount,
                    maxAmount = maxAmount,
                    context = context,
                    navigateToBalanceOut = { navController navigate DepositTabDestination },
                    navigateToVerifyScreen = { document ->
                        navController.navigate(DocumentVerificationScreen(document))
                    },
                    balance = payViewModel
                )
            }

            1 -> {
                // configs is collected only while tab 1 is selected. If it emits non-null later,
                // this branch recomposes and switches from deposit to withdraw content.
                val configsState = payViewModel.configs.collectAsStateWithLifecycle()

                val configsAny = configsState.value
                if(isBufferMode == true || configsAny == null) { //Если рандом или конфигов нет - показываем только пополнение
                    DepositTabContent(
                        game = game,
                        nbuCurrency = nbuCurrency,
                        wonCurrency = wonCurrency,
                        minAmount = minAmount,
                        maxAmount = maxAmount,
                        context = context,
                        navigateToBalanceOut = { navController navigate DepositTabDestination },
                        navigateToVerifyScreen = { document ->
                            navController.navigate(DocumentVerificationScreen(document))
                        },
                        balance = payViewModel
                    )
                    // This returns from the Scaffold content lambda, so nothing below it in this
                    // branch is composed on that pass.
                    return@Scaffold
                }

                // The office is read from AppPrefs once, when this state is first remembered.
                // Recompositions reuse the stored value rather than reading the preference again.
                val office = remember { mutableStateOf(UnlBalanceOffice.fromValue(AppPrefs.balanceOffice)) }
                val officeName = officeNameState(
                    context = context,
                    instance = payViewModel.instance,
                    office = office.value
                ).value

                val officeFlagResId = officeFlagResIdState(
                    context = context,
                    instance = payViewModel.instance,
                    office = office.value
                ).value

                WithdrawTabContent(
                    payViewModel = payViewModel,
                    minAmount = minAmount,
                    maxAmount = maxAmount,
                )
            }
        }
        }
    }
}

/**
 * Builds the withdraw form: the available winnings, the amount entry, a button that opens
 * WithdrawScreen with the chosen sum, the payout terms, and a link to the full rules.
 */
@Composable
fun WithdrawTabContent(
    payViewModel: PayViewModel,
    minAmount: Double,
    maxAmount: Double,
) {
    val context = LocalContext.current
    val navigation = LocalHomeNavigation.current
    val balance by payViewModel.balance.collectAsStateWithLifecycle()
    // The amount state belongs to the view model and is not remembered here. It therefore outlives
    // this composable, while approved resets to false whenever the withdraw branch leaves
    // composition, for example on a tab switch.
    val withdraw = payViewModel.withdraw
    val approved = remember { mutableStateOf(false) }

    // Withdrawal is allowed only once confirmed and when the winnings cover the amount
    val enabled = approved.value && balance.won >= toDouble(withdraw.value)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Доступно " + balance.won.formatMoney(),
            color = LocalTheme.current.text,
            style = TextStyle.body1Bold
        )
        Spacer(modifier = Modifier.height(16.dp))
        // SumLayout receives approved and withdraw as MutableState, so its writes recompose this
        // function and recompute enabled.
        SumLayout(
            approved = approved,
            sum = withdraw,
            balance = balance.won,
            minAmount = minAmount,
            maxAmount = maxAmount,
            showApprove = true,
            isWithdraw = true,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The amount is converted inside the click lambda, so WithdrawScreen receives the value
        // current at the moment of the tap.
        PrimaryButton(
            Modifier.fillMaxWidth(),
            { navigation.navigateTo(WithdrawScreen(toDouble(withdraw.value))) },
            "Вивести",
            enabled
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each span string repeats a sentence of text word for word, so keep the two identical
        // when editing either one. The first span is drawn bold and red; the second is bold only.
        TextSpannable(
            text = "Зарахування зазвичай відбувається протягом 5 хвилин, проте може тривати до 3 діб. Умови зарахування залежать від вашого банку (емітента картки).\n\nЗарахування на картки Монобанку зазвичай триває 2-3 доби.\n\nВи можете виводити гроші тільки з виграшів.\n\nПоточні обмеження банків - 4 транзакції на добу.\n\nМаксимальна сума зараз:\nВерифіковані - 7 500  грн.\nНеверифіковані - 2 000 грн.\n\nМінімальна сума - 30 грн.\n\nЗарахування на картки Укрсиббанку, А-банку(мастеркард) тимчасово недоступні.\n\nКомісія банку за вивід - 1%",
            spans = listOf(
                Span(
                    "Зарахування на картки Укрсиббанку, А-банку(мастеркард) тимчасово недоступні.",
                    TextStyle.body2Bold,
                    Colors.red1
                ),
                Span(
                    "Комісія банку за вивід - 1%",
                    TextStyle.body2Bold
                )
            ),
            style = TextStyle.body2,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Tapping the link opens the redirect dialog for the withdrawal rules. maxLines = 1 keeps
        // the link on a single line.
        TextResizable(
            Modifier
                .align(Alignment.CenterHorizontally)
                .click { context.showRedirectDialog(navigation, AppClientConfig.UNL_BALANCE_OUT_RULES) },
            "Детальніше про умови виводу коштів",
            TextStyle.body1Link,
            LocalTheme.current.text,
            TextAlign.Center,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(64.dp))
    }
}

/**
 * Runs every check instead of stopping at the first failure and returns all messages in check
 * order. An empty list means every check passed.
 */
private fun validateWithdrawData(
    balance: Balance,
    payoutValue: Double,
    fullName: String?,
    card: String?
): List<String> {
    val errors = mutableListOf<String>()
    // The comparison is strict. With a minAmount of 30, a payout of 25 adds the message, while a
    // payout of exactly 30 passes.
    if (toDouble(balance.minAmount) > payoutValue) {
        errors += "Мінімальна сума для виведення коштів: ${toDouble(balance.minAmount).formatMoney()}."
    }
    // Participation is compared with the same minAmount as the payout, so with a minimum of 30 a
    // participation of 20 adds this message.
    if (toDouble(balance.participation) < toDouble(balance.minAmount)) {
        errors += "Мінімальна сума участі у турнірі: ${toDouble(balance.minAmount).formatMoney()}."
    }
    // A null name and a name without a space are checked separately, so at most one of the two
    // name messages appears.
    if (fullName == null) {
        errors += "Заповніть прізвище та ім'я."
    }
    if (fullName != null && !fullName.getOrDefault("").contains(" ")) {
        errors += "Прізвище та ім'я повинні бути відділені пробілом."
    }
    if (card == null) {
        errors += "Заповніть номер картки."
    }
    // The check requires exactly 16 characters. A 15- or 17-character card number adds the
    // message, and the count shown in it comes from card?.length.
    if (card.getOrDefault("").length != 16) {
        errors += "Номер картки повинен С складатися з 16 цифр. Ви ввели ${card?.length} цифр."
    }
    // Any one condition blocks the payout: a pending order, the first-payout flag, or four or more
    // transactions. A null transaction count is treated as 0, so 3 passes and 4 is blocked.
    if (balance.orders.isNotEmpty() || balance.blockFutureOrdersDueToFirstOrderPayout || (balance.transactions ?: 0) >= 4) {
        errors += "На превеликий жаль, ваш платіж не є можливим."
    }
    return errors
}

/**
 * Draws a tappable row that shows the amount or a placeholder. Each tap flips expanded, and the
 * arrow animates to match the new state.
 */
@Composable
private fun Horizontal(
    expanded: MutableState<Boolean>,
    withdraw: MutableState<Money>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .click { expanded.value = !expanded.value },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(32.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // An amount of zero or less shows the grey placeholder in body0. A positive amount
            // shows the formatted sum in h6.
            Text(
                text = if (withdraw.value <= 0) "Скільки виводимо?" else withdraw.value.formatMoney(),
                color = if (withdraw.value <= 0) LocalTheme.current.textGrey else LocalTheme.current.text,
                style = if (withdraw.value <= 0) TextStyle.body0 else TextStyle.h6,
                textAlign = TextAlign.Start
            )
        }

        // When expanded changes, the new icon slides in from above and the old one slides out
        // downward. The arrow is unrotated when expanded and rotated by -180 degrees when
        // collapsed.
        AnimatedContent(
            targetState = expanded.value,
            transitionSpec = { slideInVertically { -it } togetherWith slideOutVertically { it } },
            label = "expandApprove"
        ) { approve ->
            Icon(
                modifier = Modifier.rotate(if (approve) 0f else -180f),
                imageVector = NUIcons.ArrowDown,
                contentDescription = "expand",
                tint = LocalTheme.current.text,
            )
        }
    }
}

/**
 * Accepts the empty string, so the field can be cleared, or a whole non-negative integer of up to
 * 9 digits with no leading zero. "0" and "123456789" pass, while "007", "1234567890" and "1.5"
 * fail, because matches must cover the entire string.
 */
private fun isInputAllowed(value: String): Boolean {
    val regex = Regex("""(0|[1-9][0-9]{0,8})""")
    return value == "" || value.matches(regex)
}
