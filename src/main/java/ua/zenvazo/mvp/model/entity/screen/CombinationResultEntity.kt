/*
 * Bundles a ticket with its combinations, their numbers, a status and results keyed by string;
 * either list may be null.
 */
package ua.zenvazo.mvp.model.entity.screen

import ua.zenvazo.mvp.model.entity.api.TicketEntity

data class CombinationResultEntity(
    val combinationsNumbers: ArrayList<Int>?,
    val combinations: ArrayList<TicketEntity.Combination>?,
    val result: Map<String, TicketEntity.Result>,
    val status: String,

    val ticket: TicketEntity
)
