/*
 * Serializable holder for four money amounts; each defaults to 0.0 when absent.
 */
package ua.zenvazo.pay

import kotlinx.serialization.Serializable

@Serializable
data class Prize(
    val win: Double = .0,
    val paid: Double = .0,
    val tax: Double = .0,
    val warTax: Double = .0
)
