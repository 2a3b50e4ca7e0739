package ua.zenvazo.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.modules.provideCheckTicketViewModel
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ui.ItemHolder
import ua.zenvazo.utils.collectResult

/**
 * Shows one ticket by order and ticket id. The ticket is loaded once on first composition, and the
 * screen reacts to results from the ticket, shop and pay view models.
 */
@Composable
fun TicketDetailsScreen(
    modifier: Modifier = Modifier,
    args: TicketDetailsScreen,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
    ticketViewModel: TicketViewModel,
) {
    val context = LocalContext.current
    val controller = LocalHomeNavigation.current
    // This view model is built from the home view model, not passed in like the others.
    val checkTicketViewModel: CheckTicketViewModel = provideCheckTicketViewModel(homeViewModel)
    val isLoading: State<Boolean> =
        ticketViewModel.refreshing.collectAsStateWithLifecycle()
    val selectedTicket: State<RemoteTicket?> =
        ticketViewModel.selectedTicket.collectAsStateWithLifecycle(null)
    // -1 means no combination is expanded.
    val combinationExpanded = remember { mutableIntStateOf(-1) }
    // An empty string means no row is swiped. It survives configuration changes, while the
    // expanded index below does not.
    val swipedIndex = rememberSaveable { mutableStateOf("") }
    // Read once per composition. The swipe option's click lambda captures this value, so it needs
    // its own null check.
    val ticket = selectedTicket.value
    // Swiping a combination offers to order it again as a new game ticket
    val options = if (args.showOrderCombinationOptions) listOf(
        SwipeOption(
            iconRes = R.drawable.ic_shop,
            gradientEnabled = Gradients.green1,
            onEnable = { i: String ->
                if (ticket == null) return@SwipeOption
                ticketViewModel.createGameTicket(
                    ticket.combinations[i.toInt()].toUiCombination().toRemoteCombination()
                )
            }
        )
    ) else emptyList()
    /** Init */
    LaunchedEffect(Unit) { ticketViewModel.getTicket(args.orderId, args.ticketId) }
    /** Observe */
    ticketViewModel.collectResult {
        // Reordering a combination buys it straight away (isPurchased = true) instead of only
        // adding it to the cart.
        when (it) {
            is CombinationsResult.CreateGameTickets -> shopViewModel.orderTickets(
                showPopup = true,
                context = context,
                navigation = controller,
                tickets = it.gameTickets
            )

            else -> {}
        }
    }
    // Results from this view model are collected, but none of them triggers an action on this
    // screen.
    shopViewModel.collectResult {}
    payViewModel.collectResult {
        when (it) {
            is PayResult.GetWin -> {
                // The ticket is refreshed before leaving, so the details shown on return include
                // the win payout.
                ticketViewModel.refresh()
                controller.navigateTo(
                    TicketWinPaySuccessScreen(
                        win = it.win,
                        paid = it.paid,
                        tax = it.tax,
                        warTax = it.warTax
                    )
                )
            }

            else -> {}
        }
    }
    // Same as for the shop view model: collected, with no reaction here.
    checkTicketViewModel.collectResult {}
    /** View */
    LoadingBox(
        loading = isLoading.value
    ) {
        // While there is no ticket, an empty full-size box keeps the loading area filled.
        if (ticket == null) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            Column(
                modifier = modifier.fillMaxSize(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                val result = ticket.resultList
                // orEmpty keeps the gift line from printing "null" when no donor email is set.
                val donatEmail = ticket.donatEmail.orEmpty()
                Spacer(modifier = Modifier.height(24.dp))
                // The title falls back to the numeric ticket number when the id is null or empty.
                ItemHolder(
                    index = if (ticket.id.isNullOrEmpty()) ticket.num.toString() else ticket.id,
                    content = {
                        TicketDetailsItemContent(
                            ticket = ticket,
                            args = args,
                            checkTicketViewModel = checkTicketViewModel,
                            navigation = controller,
                            ticketViewModel = ticketViewModel,
                            payViewModel = payViewModel
                        )(this, it)
                    }
                )
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Gift tickets show the donor in place of the purchase date and price.
                    if (ticket.status == TicketStatus.GIFT) {
                        TextSpannable(
                            text = "Білет подаровано від ${donatEmail}",
                            style = TextStyle.bodySmall,
                            color = LocalTheme.current.textGrey,
                            spans = listOf(
                                Span(
                                    text = donatEmail,
                                    style = TextStyle.bodySmallBold,
                                    color = LocalTheme.current.textGrey
                                )
                            )
                        )
                    } else {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The purchase time is shown as day.month.year with a 24-hour clock,
                            // down to seconds.
                            Text(
                                text = "Дата придбання: ${ticket.saleDate.date().formatted("dd.MM.yyyy HH:mm:ss")}",
                                style = TextStyle.bodySmall,
                                color = LocalTheme.current.textGrey
                            )
                            // The weighted spacer pushes the price to the right edge of the row.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "Вартість: ${ticket.price.formatMoney()}",
                                style = TextStyle.bodySmall,
                                color = LocalTheme.current.textGrey
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // exchangeTicket is checked first, so when both flags are set only the
                    // replacement notice is shown.
                    if (ticket.exchangeTicket) {
                        Text(
                            text = "Поновлений білет видано на заміну: ${ticket.exchangeTicketNumber}",
                            style = TextStyle.bodySmallBold,
                            color = LocalTheme.current.textBlue
                        )
                    } else if (ticket.exchangeOriginal) {
                        Text(
                            text = "Виграш отримано, видано поновлений білет:\n${ticket.exchangeTicketNumber}",
                            style = TextStyle.bodySmallBold,
                            color = Colors.red1
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                LazyColumnScrollable(
                    content = TicketCombinationsListContent(
                        swipedIndex = swipedIndex,
                        ticket = ticket,
                        combinationOptions = options,
                        results = result,
                        selectedCombinationIndex = combinationExpanded
                    )
                )
            }
        }
    }
}
