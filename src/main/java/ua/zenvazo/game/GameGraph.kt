/*
 * Serializable singleton with no fields.
 */
package ua.zenvazo.game

import kotlinx.serialization.Serializable

@Serializable
data object GameGraph
