package ua.zenvazo.shop

import kotlinx.serialization.Serializable

/**
 * Defaults to hiding the back button, so callers must opt in to show it.
 */
@Serializable
data class ShopScreen(
    val showBackButton: Boolean = false
)
