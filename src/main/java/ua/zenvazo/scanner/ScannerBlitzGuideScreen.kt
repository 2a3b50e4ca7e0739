/*
 * Stateless serializable singleton; being a data object gives it a readable toString.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data object ScannerBlitzGuideScreen
