/*
 * Builds the order section: a nested navigation graph with a paged, pull-to-refresh order list and
 * a details screen for one chosen order. The list writes the tapped order into the view model's
 * selectedOrder before navigating, and the details screen reads that state back. The details
 * screen shows the order's tickets in a context menu. There, checked tickets can be emailed or
 * added back to the cart, and a single ticket number can be copied. It also listens for shop and
 * pay results and navigates onward when they arrive.
 */
package ua.zenvazo.order

import kotlinx.serialization.Serializable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.modules.provideHomeViewModel
import com.norrovo.app.shared.ui.EmptyColumnState
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.showPopup
import ua.zenvazo.modules.provideCheckTicketViewModel
import ua.zenvazo.modules.provideOrderViewModel
import ua.zenvazo.modules.providePayViewModel
import ua.zenvazo.modules.provideShopViewModel
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopResult
import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ticket.CheckTicketViewModel
import ua.zenvazo.ticket.RemoteTicket
import ua.zenvazo.ticket.TicketContextItem
import ua.zenvazo.ticket.TicketDetailsScreen
import ua.zenvazo.ticket.TicketWinPaySuccessScreen
import ua.zenvazo.ui.ContextItem
import ua.zenvazo.ui.ContextMenu
import ua.zenvazo.utils.collectResult

/**
 * Route key for the order list, which is also the graph's start destination; the composable of the
 * same name uses it as its default args.
 */
@Serializable
data object OrderScreen

/**
 * Registers the list, filter and details destinations under the OrderGraph route. The home, shop
 * and pay view models come from the caller, while each destination calls provideOrderViewModel
 * itself. A selection made on the list therefore reaches the details screen only if both calls
 * return the same instance.
 */
fun NavGraphBuilder.OrderGraph(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
) {
    // Because the start destination is OrderScreen, navigating to OrderGraph opens the order list
    // first.
    navigation<OrderGraph>(startDestination = OrderScreen) {
        composable<OrderScreen> {
            OrderScreen(
                modifier = modifier,
                orderViewModel = provideOrderViewModel(),
            )
        }
        composable<OrderFilterScreen>(content = ComposableSingletonsOrderScreenKt.lambda1)
        composable<OrderDetailsScreen> {
            OrderDetailsScreen(
                modifier = modifier,
                homeViewModel = homeViewModel,
                orderViewModel = provideOrderViewModel(),
                shopViewModel = shopViewModel,
                payViewModel = payViewModel,
            )
        }
    }
}

/**
 * Collects orders and the refreshing flag in a lifecycle-aware way. Pulling down calls refresh,
 * and reaching the end of the list calls loadNextOrders to fetch the next page.
 */
@Composable
fun OrderScreen(
    args: OrderScreen = OrderScreen,
    modifier: Modifier = Modifier,
    orderViewModel: OrderViewModel,
) {
    val navController = LocalHomeNavigation.current
    val orders by orderViewModel.orders.collectAsStateWithLifecycle()
    val refreshing by orderViewModel.refreshing.collectAsStateWithLifecycle()
    PullRefresh(
        refreshing = refreshing,
        onRefresh = orderViewModel::refresh,
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            ScreenTitle(
                title = "Мої замовлення",
                filterViewModel = orderViewModel,
            )
            // The empty placeholder is enabled only while the order list is empty, and it receives
            // the refreshing flag as its loading state.
            val emptyState = EmptyColumnState(
                imageRes = R.drawable.ic_cat_cup,
                text = "У вас ще немає замовлень",
                loading = refreshing,
                enabled = orders.isEmpty(),
            )
            // onScrollEnd is the paging trigger. Every time the list is scrolled to its end, it
            // asks the view model for more orders.
            LazyColumnScrollable(
                contentPadding = PaddingValues(horizontal = 16.dp),
                emptyColumnState = emptyState,
                onScrollEnd = { orderViewModel.loadNextOrders() },
            ) {
                // The tapped order is stored in selectedOrder before navigating, so the details
                // screen already finds it when it first composes.
                items(orders) { order ->
                    OrderItem(
                        order = order,
                        onClick = {
                            orderViewModel.selectedOrder.value = order
                            navController.navigateTo(OrderDetailsScreen)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Maps each status to its Ukrainian label. The when has no else branch, so a new OrderStatus value
 * will not compile until it gets its own label here.
 */
private fun OrderStatus.toUiString(): String = when (this) {
    OrderStatus.WAITING -> "В обробці"
    OrderStatus.REGISTERED -> "Зареєстровано"
    OrderStatus.UNKNOWN -> "Невідомий"
}

/**
 * Renders one order as a rounded card. The card shrinks while pressed, using a flag that the click
 * modifier shares with the scale animation.
 */
@Composable
fun OrderItem(
    modifier: Modifier = Modifier,
    order: Order,
    onClick: () -> Unit = {},
) {
    // pressed state drives the shrink animation of the card
    val pressed = remember { mutableStateOf(false) }
    // While pressed the target scale is 0.95, and on release it returns to 1; each change animates
    // over 100 ms.
    val scale by animateFloatAsState(if (pressed.value) 0.95f else 1f, tween(100))
    // Scale is applied before background and padding, so the whole card, including its background,
    // shrinks together.
    Row(
        modifier
            .scale(scale)
            .background(LocalTheme.current.type1, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .click(onClick, pressed),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shows the order number and the pay date, with the date formatted as dd.MM.yy HH:mm, for
        // example 05.03.24 14:30.
        Column {
            OrderItemLabel(
                title = "Номер",
                text = order.id.toString(),
            )
            Spacer(Modifier.height(16.dp))
            OrderItemLabel(
                title = "Дата",
                text = order.payDate.date().formatted("dd.MM.yy HH:mm"),
            )
        }
        // The three weighted spacers split the leftover row width in the ratio 0.1 : 0.20 : 0.05,
        // that is 2:4:1. For example, 70 dp of free space becomes 20, 40 and 10 dp, while the
        // columns keep their own width.
        Spacer(Modifier.weight(0.1f))
        Column {
            OrderItemLabel(
                title = "Статус",
                text = order.status.toUiString(),
            )
            Spacer(Modifier.height(16.dp))
            OrderItemLabel(
                title = "Кількість білетів",
                text = order.count.toString(),
            )
        }
        Spacer(Modifier.weight(0.20f))
        // The price is stored as an Int and shown through formatMoney.
        Header1(
            text = order.price.formatMoney(),
        )
        Spacer(Modifier.weight(0.05f))
    }
}

/**
 * Stacks a small grey caption over a bold value, with a 4 dp gap between them.
 */
@Composable
fun OrderItemLabel(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
) = Column(modifier) {
    Text(
        text = title,
        color = LocalTheme.current.textGrey,
        style = TextStyle.bodySmall,
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = text,
        color = LocalTheme.current.text,
        style = TextStyle.bodySmallBold,
    )
}

/**
 * Shows the selected order's tickets with context actions and a repeat-order button. It reacts to
 * shop results by opening the cart and to pay results by opening the win screen. The ticket list
 * and selected order are read from orderViewModel.
 */
@Composable
fun OrderDetailsScreen(
    args: OrderDetailsScreen = OrderDetailsScreen,
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    orderViewModel: OrderViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current
    val clipboard = LocalClipboardManager.current
    val checkTicketViewModel: CheckTicketViewModel = provideCheckTicketViewModel(homeViewModel)
    val loading by orderViewModel.loading.collectAsStateWithLifecycle()
    val refreshing by orderViewModel.refreshing.collectAsStateWithLifecycle()
    val selectedOrder by orderViewModel.selectedOrder.collectAsStateWithLifecycle()
    val selectedTickets by orderViewModel.selectedTickets.collectAsStateWithLifecycle()

    // Ticket ordering is started by both the cart action and the repeat button; when the shop
    // reports OrderTickets, this handler opens ShopScreen(true).
    shopViewModel.collectResult { result ->
        if (result is ShopResult.OrderTickets) {
            navController.navigateTo(ShopScreen(true))
        }
    }
    checkTicketViewModel.collectResult { }
    // When the pay view model reports a win, the result's win, paid, tax and warTax values are
    // forwarded to the success screen.
    payViewModel.collectResult { result ->
        if (result is PayResult.GetWin) {
            navController.navigateTo(
                TicketWinPaySuccessScreen(
                    win = result.win,
                    paid = result.paid,
                    tax = result.tax,
                    warTax = result.warTax,
                ),
            )
        }
    }

    // Holds the active context action. While it is null, the repeat-order button is shown.
    val contextItem: MutableState<ContextItem?> = remember { mutableStateOf(null) }
    // Used as a set of checked tickets, with Unit values. Because it is a state map, checking or
    // unchecking a ticket triggers recomposition. Its keys feed the email and cart actions.
    val checkedTickets = remember { mutableStateMapOf<RemoteTicket, Unit>() }

    // The email action sends the ticketNumber of every checked ticket. The cart action converts
    // the checked tickets with toGameTicket and orders them. The copy action turns check mode off
    // and works on the tapped index instead.
    val contextItems = listOf(
        ContextItem(
            tag = TicketContextItem.SEND_TO_EMAIL,
            iconRes = R.drawable.ic_email,
            text = "Відправити на e-mail",
            textColor = LocalTheme.current.text,
            buttonText = "Відправити на e-mail",
            onButtonApply = {
                orderViewModel.sendTicketsToEmail(context, checkedTickets.keys.map { it.ticketNumber })
            },
        ),
        ContextItem(
            tag = TicketContextItem.REORDER,
            iconRes = R.drawable.ic_shop,
            scaleIcon = 1.2f,
            text = "Додати до кошика",
            textColor = LocalTheme.current.text,
            buttonText = "В кошик",
            onButtonApply = {
                shopViewModel.orderTickets(true, context, navController,
                    checkedTickets.keys.map { it.toGameTicket() }
                )
            },
        ),
        ContextItem(
            tag = TicketContextItem.COPY_NUMBER,
            iconRes = ua.zenvazo.R.drawable.ic_copy,
            scaleIcon = 1.75f,
            text = "Скопіювати номер",
            textColor = LocalTheme.current.text,
            enableCheckMode = false,
            onClick = { index ->
                selectedTickets.getOrNull(index)?.let {
                    // getOrNull means an index outside selectedTickets does nothing; otherwise the
                    // ticket number goes to the clipboard.
                    clipboard.setText(AnnotatedString(it.ticketNumber))
                    // Confirms the copy with a success popup that shows the copied number.
                    context.showPopup(Popup(PopupType.SUCCESS, "Скопійовано ${it.ticketNumber}"))
                }
            },
        ),
    )

    // Pulling down here calls refreshOrder, not the list's refresh.
    PullRefresh(
        refreshing = refreshing,
        onRefresh = orderViewModel::refreshOrder,
    ) {
        Box(modifier.fillMaxSize()) {
            Column {
                ScreenTitle(title = "Замовлення ${selectedOrder.id}")
                // The menu state is kept on the view model rather than remembered in this
                // composable.
                val contextMenuState = orderViewModel.contextMenuState
                // The menu receives the ticket flow itself, while onClick looks tickets up by
                // index in the collected snapshot of that same flow. Tapping a ticket opens its
                // details with the order id, the ticket num as a string, and two true flags.
                ContextMenu(
                    homeViewModel = homeViewModel,
                    listItemsFlow = orderViewModel.selectedTickets,
                    checkedItems = checkedTickets,
                    contextItems = contextItems,
                    contextItemState = contextItem,
                    onScrollEnd = OrderDetailsLoadNextTickets(orderViewModel),
                    loading = loading,
                    state = contextMenuState,
                    onClick = { index ->
                        selectedTickets.getOrNull(index)?.let { ticket ->
                            navController.navigateTo(TicketDetailsScreen(selectedOrder.id, ticket.num.toString(), true, true))
                        }
                    },
                    getId = OrderDetailsTicketLabel,
                    itemContent = { ticket, rowModifier ->
                        OrderDetailsTicketItemContent(
                            checkTicketViewModel = checkTicketViewModel,
                            navigation = navController,
                            payViewModel = payViewModel,
                        )(this, ticket, rowModifier)
                    },
                )
            }

            // The button is hidden while a context action is selected.
            if (contextItem.value == null) {
                // Repeat order sends all tickets of the order, not only the checked ones,
                // converted with toGameTicket. A successful order is handled by the shop result
                // handler above.
                PrimaryButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = {
                        shopViewModel.orderTickets(true, context, navController,
                            selectedTickets.map { it.toGameTicket() }
                        )
                    },
                    text = "Повторити замовлення",
                    loading = loading,
                )
            }
        }
    }
}

/**
 * Preview of the order list using a provided order view model.
 */
@PreviewScreen
@Composable
fun Preview_OrderListScreen() = PreviewScreen(
    content = {
        OrderScreen(
            orderViewModel = provideOrderViewModel(),
        )
    },
)

/**
 * Preview of the details screen. The pay view model is built from its own provideHomeViewModel
 * call.
 */
@PreviewScreen
@Composable
fun Preview_OrderDetailsScreen() = PreviewScreen(
    content = {
        OrderDetailsScreen(
            homeViewModel = provideHomeViewModel(),
            orderViewModel = provideOrderViewModel(),
            shopViewModel = provideShopViewModel(),
            payViewModel = providePayViewModel(provideHomeViewModel()),
        )
    },
)
