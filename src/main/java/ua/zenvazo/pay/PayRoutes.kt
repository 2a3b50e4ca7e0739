/*
 * Holds three route strings, each defaulting to empty.
 */
package ua.zenvazo.pay

data class PayRoutes(
    val success: String = "",
    val failed: String = "",
    val cancel: String = ""
)
