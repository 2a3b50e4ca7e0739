/*
 * Defines a field-less singleton object that kotlinx.serialization can encode and decode.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data object ScannerScreen
