package ua.zenvazo.pay

import kotlinx.serialization.Serializable

/**
 * sum has no default, so decoding fails when that key is absent.
 */
@Serializable
data class ShopPayScreen(val sum: Int)
