/*
 * Results of validating a ticket entry. The three failure cases each carry a hint string, and
 * Valid carries none.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.runtime.Stable

@Stable
sealed interface TicketValidationResult {
    data class InvalidLength(val hint: String) : TicketValidationResult
    data class InvalidGameNumber(val hint: String) : TicketValidationResult
    data class InvalidTicketNumber(val hint: String) : TicketValidationResult
    data object Valid : TicketValidationResult
}
