/*
 * Carries just the withdrawal amount, as a kotlinx-serializable single-field value.
 */
package ua.zenvazo.balance

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawScreen(val amount: Double)
