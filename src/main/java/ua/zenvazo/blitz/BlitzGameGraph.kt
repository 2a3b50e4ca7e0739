/*
 * Serializable singleton with no fields; as a data object it gets generated equals, hashCode and
 * toString.
 */
package ua.zenvazo.blitz

import kotlinx.serialization.Serializable

@Serializable
data object BlitzGameGraph
