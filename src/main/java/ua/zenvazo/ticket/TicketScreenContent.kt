/*
 * Renders the ticket list by passing the screen's states and view models into the shared
 * ContextMenu composable. The list itself comes from ticketsFlow. The tickets state drives the
 * empty check and the click handler. Reaching the end of the scroll hands control to
 * TicketScreenLoadNext with the ticket view model. Swiping a row does not delete anything: it
 * stores the ticket number in removeTicketIndex and raises showDeleteTicketDialog, so deletion
 * depends on whatever reads those two states. The empty-list message, loading flag and row content
 * are all recomputed from the current state values on each recomposition.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.SwipeOption

import ua.zenvazo.ui.ContextItem

/**
 * Holds every state and view model the screen needs, so the composable body takes no parameters;
 * reading the states through .value inside invoke makes Compose recompose when they change.
 */
internal class TicketScreenContent(
    private val ticketViewModel: TicketViewModel,
    private val filterTicketStatus: androidx.compose.runtime.MutableState<TicketStatus>,
    private val removeTicketIndex: androidx.compose.runtime.MutableState<String>,
    private val homeViewModel: HomeViewModel,
    private val ticketsFlow: kotlinx.coroutines.flow.MutableStateFlow<RemoteList<RemoteTicket>>,
    private val checkedItems: androidx.compose.runtime.snapshots.SnapshotStateMap<RemoteTicket, Unit>,
    private val contextItems: List<ContextItem>,
    private val contextItem: androidx.compose.runtime.MutableState<ContextItem?>,
    private val tickets: State<RemoteList<RemoteTicket>>,
    private val refreshing: State<Boolean>,
    private val loadingTab: State<Boolean>,
    private val loading: State<Boolean>,
    private val shopLoading: State<Boolean>,
    private val showDeleteTicketDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val navigation: androidx.navigation.NavHostController,
    private val checkTicketViewModel: CheckTicketViewModel,
    private val payViewModel: ua.zenvazo.pay.PayViewModel,
) {
    /**
     * Each recomposition builds new TicketScreenLoadNext, TicketScreenOpenTicket and row objects;
     * only the swipe callback is remembered, keyed on removeTicketIndex.
     */
    @Composable
    operator fun invoke() {
        ua.zenvazo.ui.ContextMenu(modifier = androidx.compose.ui.Modifier.padding(top = 8.dp),
            homeViewModel = homeViewModel,
            listItemsFlow = ticketsFlow,
            checkedItems = checkedItems,
            contextItems = contextItems,
            contextItemState = contextItem,
            onScrollEnd = TicketScreenLoadNext(ticketViewModel),
            emptyColumnState = com.norrovo.app.shared.ui.EmptyColumnState(com.norrovo.app.shared.R.drawable.ic_cat_cup,
                when (filterTicketStatus.value) {
                    // The message follows the active filter; LOSE_YET, BIG_WIN, WIN_RECEIVED and
                    // GIFT have no line here and get an empty string. The list counts as loading
                    // while either the ticket or the shop load flag is true.
                    TicketStatus.UNKNOWN -> "У вас ще немає білетів"
                    TicketStatus.UNCHECKED -> "У вас немає неперевірених білетів"
                    TicketStatus.WIN -> "У вас немає виграшних білетів"
                    TicketStatus.LOSE -> "У вас немає невиграшних білетів"
                    TicketStatus.WAITING_GAME -> "Білети, що очікуються на розіграш відсутні"
                    TicketStatus.WAITING_REGISTRATION -> "Білети, що на реєстрації відсутні"
                    else -> ""
                },
                refreshing.value || loadingTab.value,
                tickets.value.isEmpty()),
            loading = loading.value || shopLoading.value,
            swipeOptions = listOf(
                SwipeOption(ua.zenvazo.R.drawable.ic_bin, Gradients.red1, onEnable = remember(removeTicketIndex) {
                    { number ->
                        removeTicketIndex.value = number
                        // The remembered lambda only records the chosen number and opens the
                        // confirmation flag; both writes are needed for the delete dialog to know
                        // which ticket to act on.
                        showDeleteTicketDialog.value = true
                    }
                })
            ),
            state = ticketViewModel.contextMenuState,
            onClick = TicketScreenOpenTicket(navigation, tickets),
            getId = TicketScreenTicketKey,
            itemBeforeList = { TicketScreenWaitingNotice(filterTicketStatus)(this) },
            itemContent = { item, rowModifier ->
                TicketScreenTicketRow(checkTicketViewModel = checkTicketViewModel,
                    navigation = navigation,
                    ticketViewModel = ticketViewModel,
                    payViewModel = payViewModel)(this, item, rowModifier)
            })
    }
}
