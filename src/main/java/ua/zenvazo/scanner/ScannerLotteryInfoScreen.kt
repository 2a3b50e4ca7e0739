/*
 * Declares a stateless, serializable singleton whose type alone identifies it.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data object ScannerLotteryInfoScreen
