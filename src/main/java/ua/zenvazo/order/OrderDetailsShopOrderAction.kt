/*
 * Zero-argument action that orders the listed tickets through ShopViewModel.orderTickets with
 * showPopup false. The ticket list is read from the State on each call, not at construction, so
 * the latest list is converted one by one with toGameTicket.
 */
package ua.zenvazo.order

import android.content.Context

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.norrovo.app.shared.api.data.RemoteList

import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ticket.RemoteTicket

class OrderDetailsShopOrderAction(
    private val shopViewModel: ShopViewModel,
    private val context: Context,
    private val navigation: NavHostController,
    private val tickets: State<RemoteList<RemoteTicket>>
) : () -> Unit {
    override fun invoke() {
        shopViewModel.orderTickets(
            showPopup = false,
            context = context,
            navigation = navigation,
            tickets = tickets.value.map {
                it.toGameTicket()
            }
        )
    }
}
