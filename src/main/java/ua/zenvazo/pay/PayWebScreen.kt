/*
 * Holds the navigation arguments for the payment web screen.
 */
package ua.zenvazo.pay

import kotlinx.serialization.Serializable

@Serializable
data class PayWebScreen(val url: String, val html: String? = null)
