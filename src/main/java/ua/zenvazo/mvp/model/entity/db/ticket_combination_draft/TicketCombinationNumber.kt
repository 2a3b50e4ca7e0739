/*
 * Wraps one chosen ticket number so draft combinations hold it as a value.
 */
package ua.zenvazo.mvp.model.entity.db.ticket_combination_draft

data class TicketCombinationNumber(
    val number: Int
)
