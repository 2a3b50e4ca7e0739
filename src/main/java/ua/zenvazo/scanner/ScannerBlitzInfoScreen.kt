/*
 * Serializable singleton with no properties; every reference shares one instance and compares
 * equal.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data object ScannerBlitzInfoScreen
