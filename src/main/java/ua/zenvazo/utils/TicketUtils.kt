/*
 * Enriches remote tickets in place with lottery config data and game results, and filters remote,
 * instant and blitz tickets by game and date window.
 */
package ua.zenvazo.utils

import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import ua.zenvazo.blitz.ticket.BlitzTicket
import ua.zenvazo.blitz.ticket.InstantTicket
import ua.zenvazo.ticket.RemoteTicket

fun List<RemoteTicket>.validateTickets(): List<RemoteTicket> = map { ticket ->
    ticket.apply {
        // Copies the ticket's game onto each combination; the same ticket objects are mutated and
        // returned in a new list.
        combinations = combinations.map { combination ->
            combination.apply { gameId = ticket.game }
        }
        val config = LotteryConfigs.getConfig(ticket.game)
        resultList = ticket.resultsMap.getResults(ticket.game)
        imageUrl = config.imageUrl
        basePrice = config.basePrice
    }
}

fun List<RemoteTicket>.filterTickets(
    gameId: GameId,
    dateFrom: Long,
    dateTo: Long
): List<RemoteTicket> =
    filter { ticket ->
        var result = gameId == GameId.UNKNOWN || ticket.game == gameId
        if (dateFrom > 0L) result = result && ticket.saleDate >= dateFrom
        if (dateTo > 0L) result = result && ticket.saleDate <= dateTo
        result
    }

/**
 * Same inclusive window as filterOrders, applied to buyDate; non-positive bounds are skipped.
 */
fun List<InstantTicket>.filterInstantTickets(dateFrom: Long, dateTo: Long): List<InstantTicket> {
    return if (dateFrom > 0L && dateTo > 0L) {
        filter { it.buyDate >= dateFrom && it.buyDate <= dateTo }
    } else if (dateFrom > 0L) {
        filter { it.buyDate >= dateFrom }
    } else if (dateTo > 0L) {
        filter { it.buyDate <= dateTo }
    } else this
}

/**
 * Identical rule to filterInstantTickets for blitz tickets.
 */
fun List<BlitzTicket>.filterBlitzTickets(dateFrom: Long, dateTo: Long): List<BlitzTicket> {
    return if (dateFrom > 0L && dateTo > 0L) {
        filter { it.buyDate >= dateFrom && it.buyDate <= dateTo }
    } else if (dateFrom > 0L) {
        filter { it.buyDate >= dateFrom }
    } else if (dateTo > 0L) {
        filter { it.buyDate <= dateTo }
    } else this
}
