/*
 * Builds the "my tickets" screen and a game image with booster badges. TicketScreen wires the
 * ticket, shop, pay and check view models into a pull-to-refresh column with a title, status tabs,
 * the tab content, a context menu and two delete confirmations. The selected status in
 * ticketViewModel.filterTicketStatus is shared state: it picks which tickets flow is collected, is
 * pushed to the view model through applyTicketStatus, and is read and written by Tabs. Checked
 * tickets sit in a snapshot map that the context actions read when applied, and matching view
 * model results close the open context item. A "ticketStatus" navigation argument can preset the
 * tab once per back stack entry.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.DeleteDialog
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TabItem
import com.norrovo.app.shared.ui.Tabs
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.showPopup
import ua.zenvazo.R
import ua.zenvazo.modules.provideCheckTicketViewModel
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopResult
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ui.ContextItem
import ua.zenvazo.utils.collectResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.game.CircleGameImage
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import ua.zenvazo.ui.BoostInrow
import ua.zenvazo.ui.BoostSystem

@Composable
fun TicketScreen(
    backStackEntry: NavBackStackEntry,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
    ticketViewModel: TicketViewModel
) {
    val context = LocalContext.current
    val homeNavigation = LocalHomeNavigation.current
    val clipboardManager = LocalClipboardManager.current
    // Results from this view model are collected with an empty handler below, so the screen does
    // not react to them here.
    val checkTicketViewModel = provideCheckTicketViewModel(homeViewModel = homeViewModel)

    val loading = ticketViewModel.loading.collectAsStateWithLifecycle()
    val loadingTab = ticketViewModel.loadingTab.collectAsStateWithLifecycle()
    val refreshing = ticketViewModel.refreshing.collectAsStateWithLifecycle()

    val filterTicketStatus = ticketViewModel.filterTicketStatus
    val ticketCounters = ticketViewModel.ticketCounters.collectAsStateWithLifecycle()
    // Keyed on the selected status, so the flow is looked up again only when the tab changes; the
    // tickets map must hold an entry for every status used as a tab tag.
    val ticketsFlow = remember(filterTicketStatus.value) {
        ticketViewModel.tickets.getValue(filterTicketStatus.value)
    }
    val tickets = ticketsFlow.collectAsStateWithLifecycle()
    // The registration list is collected whatever tab is selected, because its emptiness decides
    // the tab order below.
    val waitingTickets = ticketViewModel.tickets.getValue(TicketStatus.WAITING_REGISTRATION).collectAsStateWithLifecycle()
    // Holds the num of the ticket awaiting single deletion as a string, with an empty string
    // meaning none. rememberSaveable keeps it across configuration changes while the dialog is
    // open.
    val removeTicketIndex = rememberSaveable { mutableStateOf("") }
    val shopLoading = shopViewModel.loading.collectAsStateWithLifecycle()

    val showDeleteTicketDialog = remember { mutableStateOf(false) }
    val showDeleteTicketsDialog = remember { mutableStateOf(false) }
    // Used as a set of checked tickets, with Unit as a dummy value. Email, reorder and bulk delete
    // all read its keys when their button is applied.
    val checkedItems = remember { mutableStateMapOf<RemoteTicket, Unit>() }
    val contextItem = remember { mutableStateOf<ContextItem?>(null) }
    val textColor = LocalTheme.current.text

    // Rebuilt on every recomposition. COPY_NUMBER turns check mode off and acts on one row index,
    // while the other three act on checkedItems through onButtonApply.
    val contextItems = listOf(
        ContextItem(
            tag = TicketContextItem.COPY_NUMBER,
            iconRes = R.drawable.ic_copy,
            scaleIcon = 1.75f,
            text = "Скопіювати номер",
            textColor = textColor,
            enableCheckMode = false,
            onClick = { index ->
                val ticket = tickets.value.getOrNull(index)
                if (ticket != null) {
                    // The index is a position in the current tab's list; getOrNull above skips an
                    // index that no longer exists after the list changed.
                    clipboardManager.setText(AnnotatedString(ticket.ticketNumber))
                    context.showPopup(Popup(PopupType.SUCCESS, "Скопійовано " + ticket.ticketNumber))
                }
            }
        ),
        ContextItem(
            tag = TicketContextItem.SEND_TO_EMAIL,
            iconRes = com.norrovo.app.shared.R.drawable.ic_email,
            text = "Відправити на e-mail",
            buttonText = "Відправити на e-mail",
            textColor = textColor,
            onButtonApply = {
                ticketViewModel.sendTicketsToEmail(
                    context, checkedItems.map { (ticket, _) -> ticket.ticketNumber })
            }
        ),
        ContextItem(
            tag = TicketContextItem.REORDER,
            iconRes = com.norrovo.app.shared.R.drawable.ic_shop,
            text = "Додати до кошика",
            buttonText = "В кошик",
            scaleIcon = 1.2f,
            textColor = textColor,
            onButtonApply = {
                shopViewModel.orderTickets(true, context, homeNavigation, checkedItems.keys.map { it.toGameTicket() })
            }
        ),
        ContextItem(
            tag = TicketContextItem.DELETE,
            iconRes = R.drawable.ic_bin,
            text = "Видалити",
            buttonText = "Видалити",
            textColor = Colors.red1,
            onButtonApply = { showDeleteTicketsDialog.value = true }
        )
    )

    // The two tab lists differ only in where WAITING_REGISTRATION sits. Only UNCHECKED, WIN and
    // WAITING_REGISTRATION carry counts, taken from ticketCounters on each recomposition.
    val defaultTabs = listOf(
        TabItem(tag = TicketStatus.UNKNOWN, text = "Всі"),
        TabItem(tag = TicketStatus.UNCHECKED, text = "Неперевірені", count = ticketCounters.value.unchecked),
        TabItem(tag = TicketStatus.WIN, text = "Виграшні", count = ticketCounters.value.win),
        TabItem(tag = TicketStatus.LOSE, text = "Невиграшні"),
        TabItem(tag = TicketStatus.WAITING_GAME, text = "Чекають на розіграш"),
        TabItem(tag = TicketStatus.WAITING_REGISTRATION, text = "На реєстрації", count = ticketCounters.value.hold),
    )
    val registrationForwardTabs = listOf(
        TabItem(tag = TicketStatus.UNKNOWN, text = "Всі"),
        TabItem(tag = TicketStatus.UNCHECKED, text = "Неперевірені", count = ticketCounters.value.unchecked),
        TabItem(tag = TicketStatus.WIN, text = "Виграшні", count = ticketCounters.value.win),
        TabItem(tag = TicketStatus.WAITING_REGISTRATION, text = "На реєстрації", count = ticketCounters.value.hold),
        TabItem(tag = TicketStatus.LOSE, text = "Невиграшні"),
        TabItem(tag = TicketStatus.WAITING_GAME, text = "Чекають на розіграш")
    )
    // The remembered state starts with the first composition's defaultTabs. Later counter values
    // reach it only through the LaunchedEffect below, which is keyed on the counters.
    val filterTabs = remember { mutableStateOf(defaultTabs) }

    // Tickets on registration move that tab forward
    LaunchedEffect(waitingTickets.value, ticketCounters.value) {
        // A non-empty registration list selects registrationForwardTabs, which moves "На реєстрації" from the last
        // position to the fourth.
        filterTabs.value = if (waitingTickets.value.isEmpty()) defaultTabs else registrationForwardTabs
    }

    // Sending to e-mail and removing tickets both end the context action by clearing contextItem.
    ticketViewModel.collectResult {
        if (it is TicketResult.SendTicketsToEmail) {
            contextItem.value = null
        } else if (it is TicketResult.RemoveTickets) {
            contextItem.value = null
        }
    }

    shopViewModel.collectResult {
        if (it is ShopResult.OrderTickets) {
            contextItem.value = null
        }
    }

    // On a win payout, the ticket list is refreshed before navigating to the success screen with
    // the paid amounts and taxes.
    payViewModel.collectResult {
        if (it is PayResult.GetWin) {
            ticketViewModel.refresh()
            homeNavigation.navigateTo(
                TicketWinPaySuccessScreen(
                    win = it.win,
                    paid = it.paid,
                    tax = it.tax,
                    warTax = it.warTax
                )
            )
        }
    }

    checkTicketViewModel.collectResult { }

    // Runs on first composition and on every tab change, so the view model always gets the status
    // currently shown.
    LaunchedEffect(filterTicketStatus.value) {
        ticketViewModel.applyTicketStatus(filterTicketStatus.value)
    }
    // Applies the navigation argument at most once per back stack entry; the saved-state flag
    // keeps returns to this entry from overriding the user's tab. For example, an argument of WIN
    // sets the WIN tab, sets the flag and calls onInit. With no argument, status is UNKNOWN, and
    // it is applied only when the current tab is WAITING_GAME or WAITING_REGISTRATION, which moves
    // it to "Всі". onInit is called only in that branch.
    LaunchedEffect(backStackEntry) {
        val consumed = backStackEntry.savedStateHandle.get<Boolean>("ticketStatusConsumed") == true
        val status = backStackEntry.arguments?.getString("ticketStatus")?.toTicketStatus() ?: TicketStatus.UNKNOWN
        val forceTab = filterTicketStatus.value == TicketStatus.WAITING_GAME ||
            filterTicketStatus.value == TicketStatus.WAITING_REGISTRATION
        if (!consumed && (forceTab || status != TicketStatus.UNKNOWN)) {
            filterTicketStatus.value = status
            backStackEntry.savedStateHandle["ticketStatusConsumed"] = true
            ticketViewModel.onInit()
        }
    }

    PullRefresh(
        initialRefresh = false,
        refreshing = refreshing.value,
        onRefresh = { ticketViewModel.refresh() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The ticket view model is passed as the filter source for the title's filter
            // controls.
            ScreenTitle(title = "Мої Білети", filterViewModel = ticketViewModel)
            // Tabs gets the same MutableState as the effects above, so selecting a tab here
            // re-keys the flow lookup and calls applyTicketStatus.
            Tabs(
                tabs = filterTabs.value,
                selectedTabTag = filterTicketStatus,
            ) {
                // TicketScreenContent returns a composable lambda, which is invoked at once with
                // the trailing parentheses.
                TicketScreenContent(
                    ticketViewModel,
                    filterTicketStatus,
                    removeTicketIndex,
                    homeViewModel,
                    ticketsFlow,
                    checkedItems,
                    contextItems,
                    contextItem,
                    tickets,
                    refreshing,
                    loadingTab,
                    loading,
                    shopLoading,
                    showDeleteTicketDialog,
                    homeNavigation,
                    checkTicketViewModel,
                    payViewModel
                )()
            }
        }
    }

    // Single-ticket deletion searches the current tab's list for a ticket whose num as a string
    // equals removeTicketIndex. If none matches, nothing is removed. Dismissing the dialog resets
    // the index to empty.
    DeleteDialog(
        show = showDeleteTicketDialog,
        title = "Видалити білет",
        message = "Ви впевнені що хочете видалити білет?",
        deleteButton = "Видалити",
        onDismiss = { removeTicketIndex.value = "" },
        onDelete = {
            val ticket = tickets.value.find { it.num.toString() == removeTicketIndex.value }
            if (ticket != null) {
                ticketViewModel.removeTicket(context, ticket)
            }
        }
    )

    // Bulk deletion passes a list copy of the checked tickets. The RemoveTickets result then
    // clears contextItem through the collector above.
    DeleteDialog(
        show = showDeleteTicketsDialog,
        title = "Видалити білети",
        message = "Ви впевнені що хочете видалити білети?",
        deleteButton = "Видалити",
        onDelete = {
            ticketViewModel.removeTickets(context, checkedItems.keys.toList())
        }
    )
}

private fun MutableState<List<TabItem>>.tabsFromState(): List<TabItem> {
    return this.value
}

/**
 * Stacks optional booster badges above a circular game image. The inrow badge appears when inrow
 * is above 1. The system badge appears only when system is above the game's configured
 * booster.system. For example, with a configured value of 6, a system of 6 shows no badge and 7
 * shows one. With neither badge, a 16 dp spacer takes the place of the badge row. The 8 dp gap
 * follows only the inrow badge, so a lone system badge starts at the row's edge. boosterPadding
 * applies to the badge row and imagePadding to the image.
 */
@Composable
fun TicketImageWithBoosters(
    modifier: Modifier = Modifier,
    imageUrl: String,
    gameId: GameId,
    inrow: Int,
    system: Int,
    boosterPadding: PaddingValues = PaddingValues(),
    imagePadding: PaddingValues = PaddingValues(),
) {
    val hasInrow = inrow > 1
    val hasSystem = system > LotteryConfigs.getConfig(gameId).booster.system

    Column(modifier = modifier) {
        if (!hasInrow && !hasSystem) {
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            Row(
                modifier = Modifier
                    .padding(boosterPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                if (hasInrow) {
                    BoostInrow(inrow = inrow)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                if (hasSystem) {
                    BoostSystem(system = system)
                }
            }
        }

        CircleGameImage(
            modifier = Modifier.padding(imagePadding),
            gameId = gameId,
            imageUrl = imageUrl,
        )
    }
}
