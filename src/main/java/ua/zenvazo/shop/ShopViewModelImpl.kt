/*
 * Links ShopViewModel's shared state to ShopRepo. Each operation calls the repo and emits its
 * result to resultFlow first, so screens can react to any outcome. Only when the result is the
 * expected success type does it update shopOrder, shopTicketCount and the expanded-state map.
 * orderTickets returns the repo result directly, getOrder suspends, and the others pass their work
 * to refreshing.
 */
package ua.zenvazo.shop

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameTicket
import ua.zenvazo.order.Order

class ShopViewModelImpl(
	savedStateHandle: SavedStateHandle,
	private val shopRepo: ShopRepo
): ShopViewModel(savedStateHandle) {

	override suspend fun orderTickets(tickets: List<GameTicket>): BaseResult {
		return shopRepo.orderTickets(tickets)
	}

	override suspend fun getOrder() {
		val result = shopRepo.getOrder().also {
			resultFlow.emit(it)
		}
		if (result is ShopResult.GetOrder) {
			shopOrder.emit(result.order)
			shopTicketCount.emit(result.order.tickets.count())
		}
	}

	override fun getLastOrder() {
		refreshing {
			val result = shopRepo.getLastOrder().also {
				resultFlow.emit(it)
			}
			if (result is ShopResult.GetLastOrder) {
				shopOrder.emit(result.order)
				shopTicketCount.emit(result.order.tickets.count())
			}
		}
	}

	override fun removeTicket(id: String) {
		refreshing {
			val result = shopRepo.removeTicket(
				order = shopOrder.value,
				ticketId = id
			).also {
				resultFlow.emit(it)
			}
			if (result is ShopResult.RemoveTicket) {
				shopOrder.emit(result.order)
				shopTicketCount.emit(result.order.tickets.count())
				expandedTicketStates.remove(id)
			}
		}
	}

	override fun clearTickets() {
		refreshing {
			val result = shopRepo.clearTickets(
				orderId = shopOrder.value.id
			).also {
				resultFlow.emit(it)
			}
			if (result is ShopResult.ClearTickets) {
				// A new empty Order() replaces the cleared one and the count is set straight to 0,
				// which makes ShopScreen switch to the empty screen.
				shopOrder.emit(Order())
				shopTicketCount.emit(0)
				expandedTicketStates.clear()
			}
		}
	}
}
