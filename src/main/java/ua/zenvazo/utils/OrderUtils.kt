/*
 * Recomputes order totals from per-ticket lottery configs and filters orders by an inclusive
 * pay-date window.
 */
package ua.zenvazo.utils

import com.norrovo.app.shared.lottery.LotteryConfigs
import ua.zenvazo.order.Order

fun Order.validateOrder(): Order {
    this.ticketCount = tickets.count()
    this.combinationCount = 0
    val oldPrice = this.price
    // Price is rebuilt as the sum of ticket prices, e.g. tickets of 20 and 30 give 50.
    this.price = 0
    tickets.forEachIndexed { index, ticket ->
        val config = LotteryConfigs.getConfig(ticket.game)
        this.tickets[index].imageUrl = config.imageUrl
        this.tickets[index].basePrice = config.basePrice
        this.price += ticket.price
        this.combinationCount += ticket.combinations.count()
    }
    // A zero sum, as with no tickets, restores the previous price instead of clearing it.
    if (this.price == 0) {
        this.price = oldPrice
    }
    return this
}

fun List<Order>.validateOrders(): List<Order> = map { order ->
    order.validateOrder()
}

fun List<Order>.filterOrders(dateFrom: Long, dateTo: Long): List<Order> {
    // Bounds are inclusive and a non-positive bound is ignored, so two zero bounds return the list
    // unchanged.
    return if (dateFrom > 0L && dateTo > 0L) {
        filter { it.payDate >= dateFrom && it.payDate <= dateTo }
    } else if (dateFrom > 0L) {
        filter { it.payDate >= dateFrom }
    } else if (dateTo > 0L) {
        filter { it.payDate <= dateTo }
    } else this
}
