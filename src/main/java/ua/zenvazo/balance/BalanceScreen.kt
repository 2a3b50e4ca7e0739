/*
 * Builds the balance section: summary cards, the top-up, history and promo-code tab contents, the
 * BalanceGraph navigation builder and a two-step card withdrawal. Shared data lives in
 * PayViewModel and UserViewModel. Forms write into their state, call a view-model action and react
 * to the PayResult that collectResult delivers, while the loading flows drive the button spinners.
 * Withdrawal runs in a fixed order. WithdrawScreen requests a code and, on a WithdrawBalance
 * result, navigates with a WithdrawConfirmScreen route that carries the entered card data. That
 * screen confirms with the code, refreshes the balance and pops back to BalanceGraph.
 */
package ua.zenvazo.balance

import kotlinx.serialization.Serializable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ua.zenvazo.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.ColorFilter
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.formatMoney
import androidx.compose.ui.draw.rotate
import ua.zenvazo.pay.PaymentHistory
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.showRedirectDialog
import ua.zenvazo.core.AppClientConfig
import ua.zenvazo.pay.PayViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import ua.zenvazo.ui.IncrementButton
import ua.zenvazo.ui.MoneyTextField
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.ui.outlineButtonStyle
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import ua.zenvazo.pay.PaySystem
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import com.norrovo.app.shared.ui.LazyColumnScrollable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.ExpandIcon
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import ua.zenvazo.pay.PaymentHistoryItem
import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.ui.CalendarDialog
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import ua.zenvazo.user.UserViewModel
import com.norrovo.app.shared.ui.BaseTextField
import com.norrovo.app.shared.ui.InfoDialog
import com.norrovo.app.shared.ui.Span
import ua.zenvazo.pay.PayResult
import ua.zenvazo.utils.collectResult
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.input.ImeAction
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.NameTextField
import com.norrovo.app.shared.ui.CreditCardTextField
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextRadioGroupColumn
import com.norrovo.app.shared.ui.BaseCheckbox
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.slideWithKeyboard
import com.norrovo.app.shared.utils.isPhoneNumberValid
import timber.log.Timber
import ua.zenvazo.ui.ItnTextField
import ua.zenvazo.user.UserGraph
import ua.zenvazo.user.UserVerifyStatus
import com.norrovo.app.shared.ui.CodeTextField
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.utils.navigatePop
import ua.zenvazo.modules.provideSmsViewModel
import ua.zenvazo.sms.SmsResult

/**
 * Typed route for the balance start destination, used as startDestination in BalanceGraph.
 */
@Serializable
data object BalanceScreen

// Row that lays out a balance card beside a double-arrow icon.
@Composable
fun BalanceCardRow(modifier: Modifier = Modifier, amount: Double) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weights 0.9 and 0.125, the card gets 0.9/1.025 (about 88%) of the row width and the
        // arrow about 12%.
        BalanceCard(Modifier.weight(0.9f), amount)

        // The 8dp start padding is applied after width(28.dp), so it sits inside that width and
        // leaves the glyph about 20dp.
        Image(
            modifier = Modifier
                .weight(0.125f)
                .width(28.dp)
                .height(24.dp)
                .padding(start = 8.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_double_arrow),
            contentDescription = null,
        )
    }
}

// Balance card: a rounded box with a wallet icon, an optional label and the amount.
@Composable
fun BalanceCard(
    modifier: Modifier = Modifier,
    amount: Double,
    showLabel: Boolean = true
) {
    // The background is set before the padding, so the rounded colour fills the padded area too;
    // the end padding (64dp) is wider than the start padding (48dp).
    Box(
        modifier = modifier
            .background(LocalTheme.current.type2, shape = RoundedCornerShape(12.dp))
            .padding(vertical = 23.dp)
            .padding(start = 48.dp, end = 64.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_wallet),
                contentDescription = null,
                modifier = Modifier.size(52.dp),
                colorFilter = ColorFilter.tint(LocalTheme.current.text)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(horizontalAlignment = Alignment.Start) {
                // With showLabel false only the amount is drawn, so the card is shorter by the
                // label and its 4dp gap.
                if (showLabel) {
                    TextResizable(
                        text = "На рахунку",
                        style = TextStyle.bodySmall,
                        color = LocalTheme.current.textGrey,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // The amount goes through formatMoney and is held to one line by TextResizable.
                TextResizable(
                    text = amount.formatMoney(),
                    style = TextStyle.header1,
                    color = LocalTheme.current.text,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Mirror of BalanceCardRow: an arrow rotated by 180 degrees comes first, followed by two columns
 * of SmallBalanceCard that split the balance into parts. The two 8dp spacers are measured first,
 * and weights 0.1, 0.4 and 0.4 then give the arrow about 11% of the remaining width and each
 * column about 44%.
 */
@Composable
fun BalanceCardFlipped(modifier: Modifier = Modifier, balance : Balance) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_double_arrow),
            contentDescription = null,
            modifier = Modifier.weight(0.1f)
                .width(28.dp)
                .height(24.dp)
                .rotate(180f)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The left column stacks income and bonus, and the right column starts with won; each
            // column puts 8dp between its two cards.
            SmallBalanceCard("Поповнення", balance.income)
            Spacer(modifier = Modifier.height(8.dp))
            SmallBalanceCard("Промокоди", balance.bonus)
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SmallBalanceCard("Виграші", balance.won)
            Spacer(modifier = Modifier.height(8.dp))
            SmallBalanceCard("Бонуси", 0.0)
        }
    }
}

/**
 * Sample Balance for previews, built by position: value 1000.0, won 100.0, bonus 15.0, income
 * 543.2, PaymentHistory(0, emptyList()) and bonusActive false.
 */
internal fun BalancePreview() : Balance {
    return Balance(
        1000.0,
        100.0,
        15.0,
        543.2,
        PaymentHistory(0, emptyList()),
        false
    )
}

// Small bordered card: a title line, a spacer and the formatted amount.
@Composable
fun SmallBalanceCard(title: String, value: Double) {
    // The border is set before the padding, so the 1dp rounded outline also encloses the 4dp
    // vertical padding.
    Box(
        Modifier.fillMaxWidth().border(1.dp, LocalTheme.current.type2, RoundedCornerShape(12.dp)).padding(vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
            TextResizable(text = title, style = TextStyle.bodySmall, color = LocalTheme.current.textGrey, maxLines = 1)
            Spacer(Modifier.height(4.dp))
            TextResizable(text = value.formatMoney(), style = TextStyle.body1Bold, color = LocalTheme.current.text, maxLines = 1)
        }
    }
}

/**
 * Top-up tab: the user enters an amount, picks a pay system and starts payBalance. The amount
 * (income) and the chosen system (balancePaySystem) are MutableState objects taken from
 * PayViewModel, so they outlive this composable. SumLayout and PayMethods write them directly.
 */
@Composable
fun IncomeTabContent(
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel,
    onFocusChanged: (hasFocus: Boolean) -> Unit
) {
    // The context is needed only to open the redirect dialog from the rules link.
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current
    val loading by payViewModel.loading.collectAsStateWithLifecycle()
    val paySystems by payViewModel.balancePaySystems.collectAsStateWithLifecycle()
    // Mirrors the pay loading flag into the home screen's loader on each change; leaving the tab
    // (payBalance hands off to the pay page at once) clears it.
    DisposableEffect(loading) {
        homeViewModel.showLoading.value = loading
        onDispose { homeViewModel.showLoading.value = false }
    }
    val balancePaySystem = payViewModel.balancePaySystem
    val income = payViewModel.income
    // MoneyTextField writes this flag through SumLayout's validated parameter; it starts false
    // each time the tab enters composition.
    val formValid = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(rememberScrollState())
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Вкажіть суму поповнення",
                color = LocalTheme.current.text,
                style = TextStyle.body1Bold
            )
            Spacer(Modifier.height(16.dp))
            // balance is Double.MAX_VALUE, so the top-up is not bounded by a balance. The min and
            // max come from the selected pay system and fall back to 0.0 while none is selected.
            SumLayout(
                validated = formValid,
                sum = income,
                balance = Double.MAX_VALUE,
                minLimit = balancePaySystem.value?.minAmount ?: 0.0,
                maxLimit = balancePaySystem.value?.maxAmount ?: 0.0,
                onFocusChanged = onFocusChanged,
                showLimits = false,
                autoFillMaxBalance = false
            )
            Spacer(Modifier.height(16.dp))
        }
        // PayMethods writes the chosen system into balancePaySystem, which recomposes the limits
        // text and the button's enabled state.
        PayMethods(paySystems = paySystems, selected = balancePaySystem)
        Spacer(Modifier.height(16.dp))
        // The button needs a valid field, a selected system and a positive amount, so an amount of
        // 0 keeps it disabled even when the field reports valid. The amount is sent as its Double
        // string (250 becomes "250.0"), with 0 as the second argument.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = { payViewModel.payBalance(income.value.toDouble().toString(), 0) },
            text = "Поповнити",
            enabled = formValid.value && balancePaySystem.value != null && income.value.toDouble() > 0,
            vibroType = VibroType.MEDIUM_CLICK
        )
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 32.dp)
        ) {
            // Nothing appears under the button until a pay system is selected.
            balancePaySystem.value?.let { ps ->
                // Limits are shown for every pay system except the balance itself
                if (ps.id != PAY_METHOD_ID_BALANCE) {
                    Text(
                        text = "Поточні ліміти:\nмін: ${ps.minAmount.formatMoney()}, макс: ${ps.maxAmount.formatMoney()} - ${ps.title}",
                        color = LocalTheme.current.textGrey,
                        textAlign = TextAlign.Start,
                        style = TextStyle.body2.copy(fontSize = 12.sp)
                    )
                    Spacer(Modifier.height(16.dp))
                }
            }
            // Tapping the link opens a redirect dialog for AppClientConfig.UNL_BALANCE_IN_RULES
            // through the home navigation controller.
            TextResizable(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .click {
                        context.showRedirectDialog(
                            navController,
                            AppClientConfig.UNL_BALANCE_IN_RULES
                        )
                    },
                text = "Детальніше про умови поповнення коштів",
                style = TextStyle.body1Link,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Spacer(Modifier.height(64.dp))
        }
    }
}

/**
 * Amount input plus four quick-amount buttons, all bound to the one sum state passed in, so the
 * caller sees every change. validated is written by MoneyTextField. balance, minLimit and maxLimit
 * default to positive or negative infinity unless the caller passes values.
 */
@Composable
fun SumLayout(
	modifier: Modifier = Modifier,
	validated: MutableState<Boolean>,
	sum: MutableState<Money>,
	balance: Double = Double.POSITIVE_INFINITY,
	minLimit: Double = Double.NEGATIVE_INFINITY,
	maxLimit: Double = Double.POSITIVE_INFINITY,
	onFocusChanged: (Boolean) -> Unit = {},
	showLimits: Boolean,
	autoFillMaxBalance: Boolean
) {

	/** If a specific amount is selected using the increment buttons, tracks which one */
	val selectedIndex: MutableState<Int> = rememberSaveable {
		// -1 means no quick-amount button is selected; rememberSaveable keeps the choice across
		// configuration changes.
		mutableStateOf(-1)
	}

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		/** Current sum to show in the text field */
		val sumValue: Money = sum.value

		// Keyed on sum, so the same lambda instance is reused across recompositions and replaced
		// only when a different state object is passed.
		val onValueChange: (Money) -> Unit = remember(sum) {
			{ newValue: Money ->
				sum.value = newValue
			}
		}

		// MoneyTextField gets the limits and flags unchanged; this layout adds no checks of its
		// own.
		MoneyTextField(
			money = sumValue,
			onMoneyChanged = onValueChange,
			balance = balance,
			minLimit = minLimit,
			maxLimit = maxLimit,
			validated = validated,
			onFocusChanged = onFocusChanged,
			showLimits = showLimits,
			autoFillMaxBalance = autoFillMaxBalance
		)

		Spacer(Modifier.height(16.dp))

		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {

			// The buttons carry increments 50, 100, 200 and 500 with indices 0 to 3. All of them
			// share sum and selectedIndex and get balance as max. Equal 0.25 weights split the
			// width left after the three 8dp spacers.
			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 50,
				max = balance,
				index = 0,
				selectedIndex = selectedIndex
			)

			Spacer(Modifier.width(8.dp))

			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 100,
				max = balance,
				index = 1,
				selectedIndex = selectedIndex
			)

			Spacer(Modifier.width(8.dp))

			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 200,
				max = balance,
				index = 2,
				selectedIndex = selectedIndex
			)

			Spacer(Modifier.width(8.dp))

			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 500,
				max = balance,
				index = 3,
				selectedIndex = selectedIndex
			)
		}
	}
}

/**
 * Titled horizontal list of pay systems. Each item is drawn by PayMethodItem, which gets its
 * index, the full list and the shared selected state.
 */
@Composable
fun PayMethods(
    modifier: Modifier = Modifier,
    paySystems: List<PaySystem>,
    selected: MutableState<PaySystem?>
) {
    Column(modifier) {
        Header2(Modifier.padding(horizontal = 16.dp), "Спосіб оплати")
        Spacer(modifier = Modifier.height(16.dp))
        // The content padding keeps the first and last items 16dp from the edges without clipping
        // the scrolled content.
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
            items(paySystems.size) { index -> PayMethodItem(index, paySystems, selected) }
        }
    }
}

/**
 * Selectable pay system tile. Selection animates the border gradient over 100ms, and pressing
 * scales the tile to 95%; click writes the press state into isPressed.
 */
@Composable
fun PaySystemCard(
    modifier: Modifier = Modifier,
    paySystem: PaySystem,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    val isPressed = remember { mutableStateOf(false) }
    val isBalance = paySystem.id == PAY_METHOD_ID_BALANCE
    // The normal gradient of the outline button style is used as the selected border.
    val selectedStyle = outlineButtonStyle().normal.gradient!!
    // Unselected border blends into the background
    val unSelectedStyle = selectedStyle.copy(colors = selectedStyle.colors.map { LocalTheme.current.background })
    // Both targets are gradients with the same layout and only different colours, so the border
    // fades between them instead of switching.
    val borderBrush = animateGradientLinearAsState(targetValue = if (selected) selectedStyle else unSelectedStyle, animationSpec = tween(100))
    val cardScale by animateFloatAsState(targetValue = if (isPressed.value) 0.95f else 1f, animationSpec = tween(100))
    // Scale is applied first, so the border and the background shrink together while pressed. The
    // balance tile gets 8dp top padding and a 4dp gap under the icon, while other tiles get 16dp
    // and 12dp, so its title sits 12dp higher.
    Column(
        modifier = modifier
            .scale(cardScale)
            .gradientLinear(linear = borderBrush, cornerRadius = CornerRadius(24f), style = Stroke(width = 8f))
            .background(color = LocalTheme.current.type1, shape = RoundedCornerShape(10.dp))
            .padding(top = if (isBalance) 8.dp else 16.dp, bottom = 4.dp)
            .click(onClick = onClick, state = isPressed),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty imageUrl falls back to the bundled vector imageRes, tinted with the theme text
        // colour. Otherwise ResourceImage loads the URL untinted, at the same 44x42dp size.
        if (paySystem.imageUrl.isEmpty()) {
            Image(
                imageVector = ImageVector.vectorResource(paySystem.imageRes),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(LocalTheme.current.text),
                modifier = Modifier.width(44.dp).height(42.dp),
            )
        } else {
            ResourceImage(
                url = paySystem.imageUrl,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.width(44.dp).height(42.dp),
            )
        }
        Spacer(modifier = Modifier.height(if (isBalance) 4.dp else 12.dp))
        TextResizable(
            text = paySystem.title,
            style = TextStyle.bodySmall,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * History tab: two date buttons bound to PayViewModel's historyDateFrom and historyDateTo, above a
 * scrollable list of payViewModel.history.
 */
@Composable
fun HistoryTabContent(payViewModel: PayViewModel) {
    val theme = LocalTheme.current
    // screenHeightDp from the current configuration sets the list height further down.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    
    val history = payViewModel.history
    // These are delegated to the view-model state, so assigning them writes straight into
    // PayViewModel.
    var historyDateFrom by payViewModel.historyDateFrom
    var historyDateTo by payViewModel.historyDateTo
    
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The start button passes endOfDay false and the end button passes true; DateRow hands
            // that flag on to CalendarDialog.
            DateRow(
                Modifier.weight(0.3f),
                historyDateFrom,
                {
                    // Each pick writes the view-model date first and then calls applyFilters.
                    historyDateFrom = it
                    payViewModel.applyFilters()
                },
                endOfDay = false
            )
            // The dash is stretched three times wider by scale and takes 0.22 of the row weight
            // between the two 0.3-weight date buttons.
            Text(
                text = "-",
                modifier = Modifier
                    .weight(0.22f)
                    .scale(3f, 1f),
                color = theme.text,
                textAlign = TextAlign.Center,
                style = TextStyle.body1,
            )
            DateRow(
                Modifier.weight(0.3f),
                historyDateTo,
                {
                    historyDateTo = it
                    payViewModel.applyFilters()
                },
                endOfDay = true
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The list gets a fixed height of the screen height divided by 1.5, so an 800dp screen
        // gives about 533dp, rather than filling the remaining space.
        LazyColumnScrollable(
            modifier = Modifier.height(screenHeight / 1.5f),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            items(history.size) { index ->
                HistoryItem(paymentHistoryItem = history[index])
            }
        }
    }
}

/**
 * One history row that expands on tap to show the operation name, the transaction and the
 * resulting balance; both the day and the time are taken from date.
 */
@Composable
fun HistoryItem(modifier: Modifier = Modifier, paymentHistoryItem: PaymentHistoryItem) {

    // Items without an amount are not shown
    if (paymentHistoryItem.amount.isEmpty()) return

    // rememberSaveable keeps each row's expanded state across configuration changes.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Negative amounts are shown in red, the rest in green
    val amountColor = if (paymentHistoryItem.amount[0] == '-') Colors.red1 else Colors.green1

    Row(
        modifier = modifier.click({ expanded = !expanded }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The first text uses formatted() with its default pattern and the second uses "HH:mm", so
        // a payment at 14:05 shows its day and then 14:05.
        TextResizable(
            text = paymentHistoryItem.date.date().formatted(),
            style = TextStyle.body1,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )

        Spacer(Modifier.width(16.dp))
        TextResizable(
            text = paymentHistoryItem.date.date().formatted("HH:mm"),
            style = TextStyle.body1,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        // The weighted spacer pushes the amount and the expand icon to the end of the row.
        Spacer(Modifier.weight(1f))
        // The amount string is shown as received, with a currency suffix; no number parsing
        // happens here.
        TextResizable(
            text = "${paymentHistoryItem.amount} грн",
            style = TextStyle.body1Bold,
            color = amountColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        Spacer(Modifier.width(24.dp))
        ExpandIcon(expanded = expanded)
    }

    // The details expand vertically while fading in, and shrink while fading out.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                TextResizable(
                    modifier = Modifier.weight(0.23f),
                    text = "Операція:",
                    style = TextStyle.body2,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                // The operation name uses plain Text without maxLines, so long names wrap while
                // the other values stay on one line.
                Text(
                    text = paymentHistoryItem.name,
                    modifier = Modifier.weight(0.7f),
                    color = LocalTheme.current.text,
                    textAlign = TextAlign.Start,
                    style = TextStyle.body2,
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                TextResizable(
                    modifier = Modifier.weight(0.23f),
                    text = "Транзакція:",
                    style = TextStyle.body2,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                // transaction goes through toString, while name and balance are shown as they are.
                TextResizable(
                    modifier = Modifier.weight(0.7f),
                    text = paymentHistoryItem.transaction.toString(),
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                TextResizable(
                    modifier = Modifier.weight(0.23f),
                    text = "Баланс:",
                    style = TextStyle.body2,
                    color = LocalTheme.current.textGrey,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                TextResizable(
                    modifier = Modifier.weight(0.7f),
                    text = paymentHistoryItem.balance,
                    style = TextStyle.body2,
                    color = LocalTheme.current.text,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
            }
        }
    }
    // The separator spacing sits outside AnimatedVisibility, so it stays visible whether the row
    // is expanded or not.
    Spacer(Modifier.height(8.dp))
    HorizontalLine()
    Spacer(Modifier.height(8.dp))
}

/**
 * Date button with its calendar dialog. Tapping sets calendarDialogShow, which CalendarDialog
 * reads, and the picked value goes to onDateChanged; this composable keeps no copy of the date.
 */
@Composable
fun DateRow(
    modifier: Modifier = Modifier,
    date: Long,
    onDateChanged: (date:Long) -> Unit,
    format: String = DEFAULT_DATE_TIME_FORMAT,
    endOfDay: Boolean = false,
) {
    // Dialog visibility is local and resets when the button leaves composition.
    val calendarDialogShow = remember { mutableStateOf(false) }
    // The label is formatted with LOCALE_ENG whatever the device locale is.
    val dateStr = date.date().formatted(format, LOCALE_ENG)
    //Date button
    Row(
        modifier = modifier
            .background(color = LocalTheme.current.type1, shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .click { calendarDialogShow.value = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically)
    {
        //spacer
        Spacer(Modifier.width(4.dp))
        Text(
            dateStr,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.body2
        )
        //spacer
        Spacer(Modifier.weight(1f))
        //Icon
        Image(
            ImageVector.vectorResource(com.norrovo.app.shared.R.drawable.ic_calendar),
            null,
            colorFilter = ColorFilter.tint(LocalTheme.current.textGrey)
        )
        //spacer
        Spacer(Modifier.width(4.dp))
    }
    //Calendar
    CalendarDialog(show = calendarDialogShow,
        date = date,
        endOfDay = endOfDay,
        format = format,
        onDateChanged = onDateChanged)
}

/**
 * Registers the balance graph, with BalanceScreen as the start destination, plus the two
 * withdrawal screens, whose typed route arguments are decoded with toRoute. The same view-model
 * instances go to every destination, so the loading flags and results of one PayViewModel are seen
 * across the graph.
 */
fun NavGraphBuilder.BalanceGraph(
    modifier: Modifier = Modifier,
    withdrawMin: Double,
    homeViewModel: HomeViewModel,
    userViewModel: UserViewModel,
    payViewModel: PayViewModel,
) {
    navigation<BalanceGraph>(
        startDestination = BalanceScreen,
    ) {
        composable<BalanceScreen> {
            // modifier is passed only to the withdrawal screens; BalanceScreen gets withdrawMin
            // instead.
            BalanceScreen(
                withdrawMin = withdrawMin,
                homeViewModel = homeViewModel,
                payViewModel = payViewModel
            )
        }
        composable<WithdrawScreen> {
            WithdrawScreen(
                args = it.toRoute(),
                modifier = modifier,
                userViewModel = userViewModel,
                payViewModel = payViewModel
            )
        }
        composable<WithdrawConfirmScreen> {
            WithdrawConfirmScreen(
                args = it.toRoute(),
                modifier = modifier,
                payViewModel = payViewModel
            )
        }
    }
}

/**
 * Promo code tab: the code text lives in payViewModel.promoCode and activatePromoCode submits it.
 * An ActivatePromoCode result stores its sum and opens a congratulation dialog.
 */
@Composable
fun PromoCodeTabContent(payViewModel: PayViewModel) {
    val loading by payViewModel.loading.collectAsStateWithLifecycle()
    var promoCode by payViewModel.promoCode
    // Holds the credited sum for the dialog text; it starts at 0.0 and is set only from a result.
    var bonusActivationSum by remember { mutableStateOf(0.0) }
    val isShowBonusDialog = remember { mutableStateOf(false) }

    // Other PayResult kinds are ignored, so only ActivatePromoCode opens the dialog.
    payViewModel.collectResult {
        when (it) {
            is PayResult.ActivatePromoCode -> {
                bonusActivationSum = it.sum
                isShowBonusDialog.value = true
            }

            else -> Unit
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(
                rememberScrollState()
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Введіть промокод",
            style = TextStyle.header2,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(16.dp))

        BaseTextField(value = promoCode, onValueChange = {
            promoCode = it
        }, hint = "Промокод")

        Spacer(modifier = Modifier.height(16.dp))

        // Any non-empty code enables the button; its format is not checked before sending.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                payViewModel.activatePromoCode(promoCode)
            },
            text = "Зарахувати",
            enabled = promoCode.isNotEmpty(),
            loading = loading
        )
    }

    // The formatted sum appears in the message and again as a dialogBodyBold span, so that part of
    // the message is drawn bold.
    InfoDialog(
        show = isShowBonusDialog,
        title = "Вітаємо!",
        message = "На ваш бонусний рахунок зараховано ${bonusActivationSum.formatMoney()}",
        spans = listOf(
            Span(
                text = bonusActivationSum.formatMoney(),
                style = TextStyle.dialogBodyBold
            ),
        )
    )
}

/**
 * First withdrawal step for args.amount. It collects the card, name and surname, plus an ITN and a
 * policy tick from unverified users, and the channel for the confirmation code. When the
 * WithdrawBalance result arrives, it carries the entered data forward as a WithdrawConfirmScreen
 * route.
 */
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

    // Seeded from the user once; rememberSaveable then keeps the user's edits and ignores later
    // changes to user.
    var name by rememberSaveable { mutableStateOf(user.name) }
    var surname by rememberSaveable { mutableStateOf(user.surname) }
    var card by rememberSaveable { mutableStateOf("") }
    var itn by rememberSaveable { mutableStateOf("") }
    // The validity flags start false and are written by their fields; rememberSaveable keeps them
    // alongside the texts.
    val isNameValid = rememberSaveable { mutableStateOf(false) }
    val isSurnameValid = rememberSaveable { mutableStateOf(false) }
    val isCardValid = rememberSaveable { mutableStateOf(false) }
    val isItnValid = rememberSaveable { mutableStateOf(false) }
    // The radio options list matches this order, email then SMS. With an invalid phone only the
    // email option exists, so only index 0, meaning EMAIL, can be checked.
    val otpChannels = listOf(OtpChannel.EMAIL, OtpChannel.SMS)
    var otpChannelIndex by rememberSaveable { mutableIntStateOf(0) }
    var userPolicyChecked by rememberSaveable { mutableStateOf(false) }
    // Set by the surname field's focus callback; while it is true the column slides with the
    // keyboard by a factor of 0.32.
    var slideWithKeyboard by remember { mutableStateOf(false) }

    // Recomputed only when user changes, with the +380 prefix stripped first: "+380501234567" is
    // checked as "501234567".
    val isPhoneNumberValid = remember(user) {
        user.phone.removePrefix("+380").isPhoneNumberValid()
    }
    // Verified users get read-only name fields and no ITN or policy check, so their button needs
    // only name, surname and card validity.
    val isVerified = user.verifyStatus == UserVerifyStatus.VERIFIED
    val isButtonEnabled = if (isVerified) {
        isNameValid.value && isSurnameValid.value && isCardValid.value
    } else {
        isNameValid.value && isSurnameValid.value && isCardValid.value && isItnValid.value && userPolicyChecked
    }

    // Only WithdrawBalance results navigate; the route captures the form values, args.amount and
    // the user's email and phone at the moment the result arrives.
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
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Skip navigation when already on the target screen or its graph
                if (route != qualifiedName && route != graphRoute) {
                    navDirection = NavDirection.DEFAULT
                    navigation.navigate(screen) {}
                }
            }
            else -> Unit
        }
    }

    // The slideWithKeyboard modifier is added only while the surname field has focus.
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
        // For verified users the card is the last editable field, hence Done; otherwise Next moves
        // on toward the ITN field.
        CreditCardTextField(
            card = card,
            onCardChanged = { card = it },
            validated = isCardValid,
            imeAction = if (isVerified) ImeAction.Done else ImeAction.Next,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The ITN block appears only for unverified users, matching the isItnValid term in their
        // enable rule.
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
        // The fields are disabled when the user is verified, so the prefilled name and surname go
        // through unchanged.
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
        // The SMS option is offered only for a valid phone, and the order of the options must
        // match otpChannels.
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
        // The policy checkbox is shown only to unverified users, and their enable rule requires it
        // to be ticked.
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
                                // Same guarded navigation as in the WithdrawBalance handler, here
                                // to UserGraph and without clearing the back stack.
                                val route = getRoute(navigation.currentDestination)
                                val qualifiedName = UserGraph::class.qualifiedName
                                val graphRoute = navGraphs[qualifiedName] ?: ""
                                Timber.d("navigateTo: $route -> $qualifiedName")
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
        // Verified users call withdrawBalanceVerified without an ITN and others call
        // withdrawBalance with it; the amount is sent in its toString form.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Вивести",
            enabled = isButtonEnabled,
            loading = loading,
            vibroType = VibroType.MEDIUM_CLICK,
            onClick = {
                if (isVerified) {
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

/**
 * Second withdrawal step: shows where the code was sent, takes the code and calls
 * withdrawBalanceConfirm with the data from the route. A code arriving from SmsViewModel fills the
 * field by itself, and a WithdrawBalanceConfirm result opens a success dialog that refreshes the
 * balance and returns to BalanceGraph.
 */
@Composable
fun WithdrawConfirmScreen(
    args: WithdrawConfirmScreen,
    modifier: Modifier = Modifier,
    payViewModel: PayViewModel,
) {
    val navigation = LocalHomeNavigation.current
    val smsViewModel = provideSmsViewModel()
    val loading by payViewModel.loading.collectAsStateWithLifecycle()

    // Amount, name, surname and card come from the route, not from WithdrawScreen's state.
    val amount = args.amount
    val name = args.name
    val surname = args.surname
    val card = args.card

    var code by remember { mutableStateOf("") }
    val isError = remember { mutableStateOf(false) }
    val showWithdrawSuccessDialog = remember { mutableStateOf(false) }

    val messageText: String
    val payDestinationParam: String
    // Every branch must assign both vals; the destination string becomes a bold span inside the
    // message. Channels other than EMAIL and SMS leave both empty.
    when (args.otpChannel) {
        OtpChannel.EMAIL -> {
            messageText = "Лист з кодом підтвердження було надіслано \n" +
                    "на e-mail ${args.email}. \nБудь ласка, введіть код з листа"
            payDestinationParam = args.email
        }
        OtpChannel.SMS -> {
            messageText = "SMS з кодом підтвердження було надіслано \n" +
                    "на номер ${args.phone}. \nБудь ласка, введіть код з SMS"
            payDestinationParam = args.phone
        }
        else -> {
            messageText = ""
            payDestinationParam = ""
        }
    }

    // An SmsCode result overwrites whatever has been typed into the code field.
    smsViewModel.collectResult {
        if (it is SmsResult.SmsCode) {
            code = it.code
        }
    }

    payViewModel.collectResult {
        if (it is PayResult.WithdrawBalanceConfirm) {
            showWithdrawSuccessDialog.value = true
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp), // Отступы
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок
        Header1(text = "Вивести ${amount.formatMoney(" грн")} на карту")

        Spacer(modifier = Modifier.height(32.dp))

        // Основное содержимое 1
        TextSpannable(
            text = messageText,
            spans = listOf(
                Span(payDestinationParam, TextStyle.body2Bold)
            ),
            style = TextStyle.body2,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Код
        CodeTextField(
            code = code,
            onCodeChanged = {
                code = it
            },
            validated = isError
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The button is enabled while isError is true, the flag that CodeTextField writes through
        // validated.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                payViewModel.withdrawBalanceConfirm(
                    name, surname, args.email, card, code
                )
            },
            text = "Підтвердити",
            enabled = isError.value,
            loading = loading
        )
    }

    // The dialog's trailing lambda calls refreshBalance first and then navigatePop, so the balance
    // is requested again before returning to BalanceGraph.
    InfoDialog(
        show = showWithdrawSuccessDialog,
        title = "Успіх",
        message = "Кошти було успішно направлено"
    ) {
        payViewModel.refreshBalance()
        navigation.navigatePop(BalanceGraph)
    }
}
