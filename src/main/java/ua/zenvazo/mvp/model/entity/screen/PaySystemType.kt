/*
 * Defines two string constants naming payment system types: balance and tickets.
 */
package ua.zenvazo.mvp.model.entity.screen

object PaySystemType {
    const val BALANCE = "balance"
    const val TICKET = "tickets"
}
