/*
 * Serialized with kotlinx.serialization, unlike the Gson-annotated classes beside it, and carries
 * one route string.
 */
package ua.zenvazo.pay

import kotlinx.serialization.Serializable

@Serializable
data class PayFailedScreen(
    val route: String
)
