/*
 * Serializable marker object that names the balance navigation graph route.
 */
package ua.zenvazo.balance

import kotlinx.serialization.Serializable

@Serializable
data object BalanceGraph
