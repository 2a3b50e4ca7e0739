package ua.zenvazo.favorite

import kotlinx.serialization.Serializable

/**
 * Takes no arguments, and as a data object every reference is one instance.
 */
@Serializable
data object FavoriteScreen
