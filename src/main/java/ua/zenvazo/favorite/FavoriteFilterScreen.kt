/*
 * Kotlinx-serializable singleton with no properties, so its serialized form carries no fields.
 */
package ua.zenvazo.favorite

import kotlinx.serialization.Serializable

@Serializable
data object FavoriteFilterScreen
