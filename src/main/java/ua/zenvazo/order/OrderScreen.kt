package ua.zenvazo.order

import kotlinx.serialization.Serializable

/**
 * Serializable singleton with no properties, so its serialized form carries no arguments.
 */
@Serializable
data object OrderScreen
