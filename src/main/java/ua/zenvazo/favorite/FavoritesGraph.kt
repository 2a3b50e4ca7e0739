/*
 * A serializable singleton with no properties, so its serialized form carries only its type.
 */
package ua.zenvazo.favorite

import kotlinx.serialization.Serializable

@Serializable
data object FavoritesGraph
