/*
 * Serializable singleton with no properties; as a data object it gets generated toString, equals
 * and hashCode.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data object ScannerLotteryGuideScreen
