/*
 * Abstract shop view model that keeps the current order, the ticket count, per-ticket expansion
 * flags and dialog and swipe state in savedStateHandle-backed delegates. Subclasses supply
 * fetching, removing, clearing and ordering of tickets. Both refresh and the public orderTickets
 * end by calling the subclass getOrder to reload the order. The public orderTickets runs inside
 * loading, emits the result, and only on a ShopResult.OrderTickets result goes on to an optional
 * success popup and the reload.
 */
package ua.zenvazo.shop

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.google.gson.reflect.TypeToken

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableState
import com.norrovo.app.shared.core.SavedMutableStateFlow
import com.norrovo.app.shared.core.SavedMutableStateMap
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.showPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import ua.zenvazo.order.Order

abstract class ShopViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val shopOrder by SavedMutableStateFlow(viewModelScope, savedStateHandle, Order(), object : TypeToken<Order>() {}.type, {}, {})
    val shopTicketCount by SavedMutableStateFlow(viewModelScope, savedStateHandle, 0, object : TypeToken<Int>() {}.type, {}, {})
    /**
     * Tickets with no entry in this map are treated as expanded by toggleExpandTicket.
     */
    val expandedTicketStates by SavedMutableStateMap(viewModelScope, savedStateHandle, object : TypeToken<Map<String, Boolean>>() {}.type, emptyMap<String, Boolean>())
    val showClearTicketsDialog by SavedMutableState(viewModelScope, savedStateHandle, object : TypeToken<Boolean>() {}.type, false)
    val showDeleteTicketDialog by SavedMutableState(viewModelScope, savedStateHandle, object : TypeToken<Boolean>() {}.type, false)
    val swipedIndex by SavedMutableState(viewModelScope, savedStateHandle, object : TypeToken<String>() {}.type, "")
    val removeTicketId by SavedMutableState(viewModelScope, savedStateHandle, object : TypeToken<String>() {}.type, "")

    protected abstract suspend fun getOrder()
    abstract fun getLastOrder()
    abstract fun removeTicket(id: String)
    abstract fun clearTickets()
    abstract suspend fun orderTickets(tickets: List<GameTicket>): BaseResult

    fun toggleExpandTicket(id: String) {
        // A missing id defaults to expanded, so the first toggle of an unseen ticket stores false
        // (collapsed) and a second toggle stores true.
        val currentState = expandedTicketStates.getOrDefault(id, true)
        expandedTicketStates[id] = !currentState
    }

    override fun refresh() {
        refreshing {
            getOrder()
        }
    }

    fun orderTickets(showPopup: Boolean, context: Context, navigation: NavHostController, tickets: List<GameTicket>) {
        loading {
            val result = orderTickets(tickets)
            // Every result is emitted before the type check, so failures reach resultFlow
            // observers too.
            resultFlow.emit(result)

            if (result !is ShopResult.OrderTickets) return@loading

            if (showPopup) {
                // Two or more tickets get the plural message, while one or zero tickets get the
                // singular one.
                val message = if (tickets.size > 1) {
                    "Білети додано до кошика"
                } else {
                    "Білет додано до кошика"
                }
                // The popup is shown on the main dispatcher because it touches UI.
                withContext(Dispatchers.Main) {
                    context.showPopup(Popup(
                        PopupType.SUCCESS,
                        message,
                        "Відкрити кошик",
                        {
                            val route = getRoute(navigation.currentDestination)
                            val qualifiedName = ShopScreen::class.qualifiedName
                            // The nav graph route registered for ShopScreen, so a destination
                            // anywhere in the shop graph also counts as already being on the shop
                            // screen.
                            val graphRoute = navGraphs[qualifiedName] ?: ""
                            Timber.d("navigateTo: $route -> $qualifiedName")
                            // Skip navigation when the shop screen is already the current destination
                            if (route != qualifiedName && route != graphRoute) {
                                navDirection = NavDirection.DEFAULT
                                // launchSingleTop keeps repeated taps from stacking extra
                                // ShopScreen copies on the back stack.
                                navigation.navigate(ShopScreen(true)) {
                                    launchSingleTop = true
                                }
                            }
                        }
                    ))
                }
            }

            // The order reloads after a successful add whether or not the popup was shown, so
            // shopOrder reflects the new tickets.
            getOrder()
        }
    }
}
