/*
 * Renders the lottery-ticket cart from ShopViewModel state and sends user actions back to that
 * view model. ShopScreen collects the order, ticket count and refreshing flows and sets the home
 * bar from its navigation args. It then shows either ShopEmptyScreen, or ShopConstraintContent
 * inside a pull-to-refresh with two confirmation dialogs. ShopList emits one ShopCard per ticket,
 * and each card expands into ShopCombination rows and can be swiped to ask for deletion.
 * Expansion, swipe position, dialog flags and the pending ticket id are state objects owned by the
 * view model and passed down, so cards and dialogs talk to each other only through that shared
 * state.
 */
package ua.zenvazo.shop

import kotlinx.serialization.Serializable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavHostController
import com.norrovo.app.shared.modules.provideHomeViewModel
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.SmallOutlineButton
import com.norrovo.app.shared.ui.TextRow
import ua.zenvazo.modules.provideShopViewModel
import ua.zenvazo.pay.ShopPayScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.CombinationBallGrid
import com.norrovo.app.shared.ui.DeleteDialog
import com.norrovo.app.shared.ui.ExpandIcon
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.SwipeLayout
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.ThemeMode
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.R
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.order.Order
import ua.zenvazo.order.OrderTicket
import ua.zenvazo.ticket.TicketImageWithBoosters
import ua.zenvazo.utils.collectResult

/**
 * Serializable navigation route for the cart; in ShopScreen, showBackButton picks the BackWallet
 * home bar when true and the plain Home bar otherwise.
 */
@Serializable
data class ShopScreen(
    val showBackButton: Boolean = false
)

/**
 * Flows are read with collectAsStateWithLifecycle, so each emission from the view model recomposes
 * this screen while the lifecycle is at least started.
 */
@Composable
fun ShopScreen(
    args: ShopScreen,
    shopViewModel: ShopViewModel,
    homeViewModel: HomeViewModel,
) {
    val navigator = LocalHomeNavigation.current
    val refreshing by shopViewModel.refreshing.collectAsStateWithLifecycle()
    val shopOrder by shopViewModel.shopOrder.collectAsStateWithLifecycle()
    val shopTicketsCount by shopViewModel.shopTicketCount.collectAsStateWithLifecycle()
    /**
     * These are the view model's own state holders taken by reference, so a swipe, a delete
     * request or a dialog flag written anywhere below is seen by every other reader of the same
     * object.
     */
    val expandedStates = shopViewModel.expandedTicketStates
    val swipedIndex = shopViewModel.swipedIndex
    val showDeleteTicketDialog = shopViewModel.showDeleteTicketDialog
    val showClearTicketsDialog = shopViewModel.showClearTicketsDialog
    val removeTicketId = shopViewModel.removeTicketId

    /**
     * Set up before the empty-basket return, so it also runs while ShopEmptyScreen is shown, which
     * is where getLastOrder is triggered. Only LastOrderEmpty is handled: it navigates to
     * ShopFirstUsageScreen, and any other result passes through the when with no effect.
     */
    shopViewModel.collectResult { result ->
        when (result) {
            is ShopResult.LastOrderEmpty -> {
                navigator.navigateTo(ShopFirstUsageScreen)
            }
        }
    }

    /**
     * Keyed on showBackButton, so the home bar value is written when the screen enters composition
     * and again only when that flag changes, not on every recomposition.
     */
    LaunchedEffect(args.showBackButton) {
        if (args.showBackButton) {
            homeViewModel.homeBar.value = HomeBar.BackWallet
        } else {
            homeViewModel.homeBar.value = HomeBar.Home
        }
    }

    // An empty basket returns here, after the home bar effect but before the list and both dialogs,
    // so none of them is composed while the count is 0.
    if (shopTicketsCount == 0) {
        ShopEmptyScreen(shopViewModel = shopViewModel)
        return
    }

    /**
     * Pulling calls refresh on the view model, and the indicator follows the view model's
     * refreshing flow rather than local state.
     */
    PullRefresh(refreshing = refreshing, onRefresh = {
        shopViewModel.refresh()
    }) {
        // ConstraintLayout supplies the scope that ShopConstraintContent needs to stretch the list
        // between the header and the pay button.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            ShopConstraintContent(
                showClearTicketsDialog = showClearTicketsDialog,
                shopOrder = shopOrder,
                shopViewModel = shopViewModel,
                swipedIndex = swipedIndex,
                expandedStates = expandedStates,
                removeTicketId = removeTicketId,
                showDeleteTicketDialog = showDeleteTicketDialog,
                navigator = navigator,
            )
        }
    }

    /**
     * Each dialog is shown only while its MutableState flag is true. Confirming this one empties
     * the whole order through clearTickets.
     */
    DeleteDialog(
        show = showClearTicketsDialog,
        title = "Очистити кошик",
        message = "Ви впевнені що хочете очистити кошик?",
        deleteButton = "Очистити"
    ) {
        shopViewModel.clearTickets()
    }

    /**
     * removeTicketId is read when the user confirms, so it holds the id written by the most recent
     * onDelete from a card's swipe option.
     */
    DeleteDialog(
        show = showDeleteTicketDialog,
        title = "Видалити білет",
        message = "Ви впевнені що хочете видалити білет?",
        deleteButton = "Видалити"
    ) {
        shopViewModel.removeTicket(removeTicketId.value)
    }
}

/**
 * The cart in the screen's ConstraintLayout: title with the clear button and the counters on top,
 * the pay button at the bottom, the ticket list between them.
 */
@Composable
fun ConstraintLayoutScope.ShopConstraintContent(
    showClearTicketsDialog: MutableState<Boolean>,
    shopOrder: Order,
    shopViewModel: ShopViewModel,
    swipedIndex: MutableState<String>,
    expandedStates: SnapshotStateMap<String, Boolean>,
    removeTicketId: MutableState<String>,
    showDeleteTicketDialog: MutableState<Boolean>,
    navigator: NavHostController,
) {
    // The three refs pin the header to the parent's top and the pay button to its bottom, and
    // place the list in the space between them.
    val (header, list, payButton) = createRefs()
    Column(
        modifier = Modifier.constrainAs(header) { top.linkTo(parent.top) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Header1(text = "Кошик")
            Spacer(Modifier.weight(1f))
            // The button only raises the dialog flag. Clearing waits for confirmation in the
            // dialog that ShopScreen composes.
            SmallOutlineButton(
                onClick = { showClearTicketsDialog.value = true },
                text = "Очистити",
                textPadding = PaddingValues(horizontal = 32.dp, vertical = 8.dp)
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // These counters come from the Order object, while the switch to the empty screen in
            // ShopScreen uses the separate shopTicketCount flow.
            TextRow(text1 = "Білетів в кошику", text2 = shopOrder.ticketCount.toString())
            Spacer(Modifier.weight(1f))
            TextRow(text1 = "Комбінацій", text2 = shopOrder.combinationCount.toString())
        }
        Spacer(Modifier.height(8.dp))
    }
    // fillToConstraints sets the list height to the gap from the header's bottom to 16 dp above
    // the pay button, so a long cart scrolls inside that gap and does not push the button off
    // screen.
    LazyColumnScrollable(
        modifier = Modifier.constrainAs(list) {
            top.linkTo(header.bottom)
            bottom.linkTo(payButton.top, margin = 16.dp)
            height = Dimension.fillToConstraints
        }
    ) {
        // Deletion takes two steps: onDelete stores the ticket id and opens the confirm dialog,
        // and the removal itself runs only from that dialog.
        ShopList(
            shopViewModel = shopViewModel,
            order = shopOrder,
            swipedIndex = swipedIndex,
            expandedTicketStates = expandedStates,
            onDelete = {
                removeTicketId.value = it
                showDeleteTicketDialog.value = true
            },
        )
    }
    // Passes the order's price to ShopPayScreen. The label formats the same price with withRatio =
    // false, while ShopCard's price text uses formatMoney's default.
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(payButton) { bottom.linkTo(parent.bottom, margin = 16.dp) },
        onClick = { navigator.navigateTo(ShopPayScreen(shopOrder.price)) },
        text = "До оплати: " + shopOrder.price.formatMoney(withRatio = false),
    )
}

/**
 * Extension on LazyListScope, so it adds items to the caller's lazy column instead of composing
 * anything itself; each ticket becomes a ShopCard followed by an 8 dp gap.
 */
fun LazyListScope.ShopList(
    shopViewModel: ShopViewModel,
    order: Order,
    swipedIndex: MutableState<String>,
    expandedTicketStates: SnapshotStateMap<String, Boolean>,
    onDelete: (String) -> Unit,
) {
    // itemsIndexed gets no key, so items are tracked by position. The index becomes the card's
    // swipe identity, while expand toggling and deletion use ticket.id.
    itemsIndexed(order.tickets) { index, ticket ->
        ShopCard(
            ticket = ticket,
            index = index,
            swipedIndex = swipedIndex,
            toggleExpand = {
                shopViewModel.toggleExpandTicket(ticket.id)
            },
            expandedTicketStates = expandedTicketStates,
            onDelete = onDelete,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * A swipeable ticket card. The header row is always shown; when expanded, the card adds a row per
 * combination and rows with draw numbers and dates. A tap anywhere toggles expansion through the
 * view model, and the swipe option calls onDelete with the ticket id.
 */
@Composable
fun ShopCard(
    modifier: Modifier = Modifier,
    ticket: OrderTicket,
    index: Int,
    swipedIndex: MutableState<String>,
    toggleExpand: () -> Unit,
    expandedTicketStates: SnapshotStateMap<String, Boolean>,
    onDelete: (String) -> Unit,
) {
    // Tickets without a stored state are shown expanded
    val expand = expandedTicketStates[ticket.id] ?: true
    // Needs at least one combination per ticket, since combinations[0] is indexed directly.
    // Booster settings from that first combination apply to the whole card.
    val booster = ticket.combinations[0].booster
    val inrow = booster.inrow
    val system = booster.system
    // Draw numbers and timestamps are looked up for the ticket's game and inrow, and are shown in
    // the rows at the bottom of the expanded card.
    val (drawFrom, drawTo) = LotteryConfigs.getDrawNumbers(gameId = ticket.game, inrow = inrow)
    val (timeFrom, timeTo) = LotteryConfigs.getDrawTimestamps(gameId = ticket.game, inrow = inrow)
    // Every card gets the same swipedIndex object, and each passes its own list position as its
    // index string.
    SwipeLayout(
        index = index.toString(),
        swipedIndex = swipedIndex,
        modifier = modifier
            .fillMaxWidth()
            .click(toggleExpand),
        content = {
            Column {
                // When expanded, the header rounds only its top corners, because the rows below
                // continue the card and the last of them rounds the bottom corners. When
                // collapsed, all four corners are rounded.
                val shape =
                    if (expand) RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    ) else RoundedCornerShape(16.dp)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalTheme.current.type1, shape)
                        .padding(horizontal = 16.dp)
                        .padding(top = 4.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    TicketImageWithBoosters(
                        imageUrl = ticket.imageUrl,
                        gameId = ticket.game,
                        inrow = inrow,
                        system = system,
                    )
                    Spacer(Modifier.width(16.dp))
                    Column {
                        Text(
                            text = "Комбінацій: ${ticket.combinations.size}",
                            style = TextStyle.bodySmallBold,
                            color = LocalTheme.current.text
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = "Додано ${ticket.date.date().formatted()}",
                            style = TextStyle.bodySmall,
                            color = LocalTheme.current.textGrey
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    // Card price uses formatMoney's default arguments, unlike the pay button's
                    // withRatio = false.
                    Text(
                        text = ticket.price.formatMoney(),
                        style = TextStyle.header1,
                        color = LocalTheme.current.text
                    )
                    Spacer(Modifier.width(16.dp))
                    // The icon follows the same expand value that chooses the header shape and
                    // shows the body.
                    ExpandIcon(expanded = expand)
                }
                // The expanded body is a divider and a combination row for each combination, then
                // a label row and a value row for the draws.
                if (expand) {
                    Column {
                        for (combIndex in ticket.combinations.indices) {
                            val combination = ticket.combinations[combIndex]
                            // The divider is white in light mode and grey1 in any other theme
                            // mode.
                            HorizontalLine(
                                color = if (LocalTheme.current.mode == ThemeMode.LIGHT) Colors.white else Colors.grey1
                            )
                            // combIndex + 1 gives numbering from 1: a ticket with three
                            // combinations shows 1., 2. and 3.
                            ShopCombination(
                                index = combIndex + 1,
                                combination = combination.toUiCombination()
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    LocalTheme.current.type1,
                                    RectangleShape
                                )
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Labels switch to the plural wording when inrow is above 1, matching
                            // the range shown in the value row below.
                            TextResizable(
                                text = if (booster.inrow > 1) "№ Розіграшів" else "№ Розіграшу",
                                style = TextStyle.bodySmallBold,
                                maxLines = 1
                            )
                            Spacer(Modifier.weight(1f))
                            TextResizable(
                                text = if (booster.inrow > 1) "Дати розіграшів" else "Дата розіграшу",
                                style = TextStyle.bodySmallBold,
                                maxLines = 1
                            )
                        }
                        // Only this last row rounds the bottom corners, closing the card whose
                        // header rounded just its top.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    LocalTheme.current.type1,
                                    RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
                                )
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .padding(bottom = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // With inrow 3 and draw numbers 120 and 122 this shows "120 - 122".
                            // With inrow 1 only drawFrom is shown, whatever drawTo holds.
                            TextResizable(
                                text = if (booster.inrow > 1) "$drawFrom - $drawTo" else drawFrom.toString(),
                                style = TextStyle.bodySmall,
                                textAlign = TextAlign.Start,
                                maxLines = 1
                            )
                            Spacer(Modifier.weight(1f))
                            // Dates use their own test instead of inrow: equal timestamps print
                            // one date, different ones print "from - to".
                            TextResizable(
                                text = if (timeFrom != timeTo) timeFrom.date().formatted() + " - " + timeTo.date().formatted()
                                else timeFrom.date().formatted(),
                                style = TextStyle.bodySmall,
                                textAlign = TextAlign.Start,
                                maxLines = 1
                            )

                        }
                    }
                }
            }
        },
        swipeOptions = listOf(
            SwipeOption(
                iconRes = R.drawable.ic_bin,
                gradientEnabled = Gradients.red1,
                onEnable = {
                    onDelete(ticket.id)
                }
            )
        )
    )
}

/**
 * One numbered combination row: the index label, the ball grid and, for LOTO3 only, the stake text
 * after the balls, with 16 dp margins at both ends.
 */
@Composable
fun ShopCombination(
    modifier: Modifier = Modifier,
    index: Int,
    combination: UiCombination
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalTheme.current.type1, RectangleShape)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            Spacer(Modifier.width(16.dp))
            TextResizable(
                text = "$index.",
                style = TextStyle.body1.copy(fontSize = 14.sp),
                color = LocalTheme.current.text
            )
            Spacer(Modifier.width(8.dp))
            CombinationBallGrid(
                combination = combination,
            )
            if (combination.gameId == GameId.LOTO3) {
                // The stake is read from ballsStake.value and turned into text by toUiString;
                // other games skip both the spacer and the text.
                Spacer(Modifier.width(8.dp))
                val ballsStake = combination.ballsStake.value.toUiString()
                TextResizable(
                    text = ballsStake,
                    style = TextStyle.body1.copy(fontSize = 14.sp),
                    color = LocalTheme.current.text
                )
            }
            Spacer(Modifier.width(16.dp))
        }
    )
}

/**
 * Shown in place of the cart when shopTicketsCount is 0. The link loads the last order into the
 * cart, and the button leaves for the lottery graph.
 */
@Composable
fun ShopEmptyScreen(
    shopViewModel: ShopViewModel,
) {
    val navigator = LocalHomeNavigation.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_cat_order),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Header1(text = "Кошик порожній")
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = "Додайте лотерейні білети, оплатіть їх, дочекайтесь результатів розіграшу та вигравайте!",
                style = TextStyle.body1,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Clicking the span calls getLastOrder. On GetLastOrder the view model publishes that
            // order and its ticket count, which returns ShopScreen to the cart if the count is
            // above 0. LastOrderEmpty leads ShopScreen to ShopFirstUsageScreen.
            val spans = listOf(
                Span(
                    "Останній кошик",
                    TextStyle.body1Link
                ) {
                    shopViewModel.getLastOrder()
                },
            )
            TextSpannable(
                text = "Або перейдіть в Останній кошик який ви намагались оплатити",
                spans = spans,
                style = TextStyle.body1,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Leaves the cart through navigatePop with LotteryGraph as the target.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    navigator.navigatePop(LotteryGraph)
                },
                text = "До покупок",
            )
        }
    }
}

/**
 * Static screen reached on a LastOrderEmpty result. It offers no actions, only a title and four
 * lines of text.
 */
@Composable
fun ShopFirstUsageScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Header1(text = "Кошик порожній", textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(64.dp))
        Text(
            text = "Додайте лотерейні білети" + "\n" +
                    "Оплачуйте їх" + "\n" +
                    "Дочекайтесь результатів розіграшу" + "\n" +
                    "Та вигравайте",
            style = TextStyle.body1,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Previews build the screen with the provided view models; the second renders only the empty
 * state.
 */
@PreviewScreen
@Composable
fun Preview_ShopScreen() {
    PreviewScreen {
        ShopScreen(
            args = ShopScreen(
                showBackButton = false
            ),
            homeViewModel = provideHomeViewModel(),
            shopViewModel = provideShopViewModel()
        )
    }
}

@PreviewScreen
@Composable
fun Preview_ShopEmptyScreen() {
    PreviewScreen {
        ShopEmptyScreen(shopViewModel = provideShopViewModel())
    }
}
