/*
 * Holds an unsaved lottery ticket selection: the chosen numbers plus draw count, rate, number
 * count, system game and Loto3 type, all nullable.
 */
package ua.zenvazo.mvp.model.entity.db.ticket_combination_draft

import java.util.UUID

import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType

/**
 * Without an explicit id each new draft gets a fresh random UUID string, and copy() keeps that id
 * unless one is passed.
 */
data class TicketCombinationDraft(
    val lottery: String?,
    val combination: List<TicketCombinationNumber>?,
    val countOfDraws: Int?,
    val rateIncreasing: Int?,
    val countOfNumbers: Int?,
    val systemGame: Int?,
    val loto3Type: Loto3CombinationType?,
    val id: String = UUID.randomUUID().toString()
)
