/*
 * Serializable navigation destination that carries a single route string.
 */
package ua.zenvazo.pay

import kotlinx.serialization.Serializable

@Serializable
data class PaySuccessScreen(val route: String)
