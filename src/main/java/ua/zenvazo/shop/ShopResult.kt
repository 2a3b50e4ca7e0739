/*
 * Sealed set of shop outcomes: three carry an Order, three carry nothing, so `when` over them can
 * be exhaustive.
 */
package ua.zenvazo.shop

import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.order.Order

sealed interface ShopResult : BaseResult {

    data class GetOrder(val order: Order) : ShopResult

    data class RemoveTicket(val order: Order) : ShopResult

    data class GetLastOrder(val order: Order) : ShopResult

    data object OrderTickets : ShopResult

    data object LastOrderEmpty : ShopResult

    data object ClearTickets : ShopResult
}
