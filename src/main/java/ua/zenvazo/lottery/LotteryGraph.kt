/*
 * Declares a field-free serializable singleton, usable as a fixed key.
 */
package ua.zenvazo.lottery

import kotlinx.serialization.Serializable

@Serializable
data object LotteryGraph
