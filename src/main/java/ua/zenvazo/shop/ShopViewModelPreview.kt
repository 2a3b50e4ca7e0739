/*
 * Stubs ShopViewModel for previews: every override does nothing, and ordering tickets returns
 * ShopResult.OrderTickets whatever list is passed, so no shop work runs.
 */
package ua.zenvazo.shop

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameTicket

class ShopViewModelPreview(savedStateHandle: SavedStateHandle) : ShopViewModel(savedStateHandle) {

    override fun clearTickets() {
    }

    override fun removeTicket(id: String) {
    }

    override suspend fun orderTickets(tickets: List<GameTicket>): BaseResult {
        return ShopResult.OrderTickets
    }

    override suspend fun getOrder() {
    }

    override fun getLastOrder() {
    }
}
