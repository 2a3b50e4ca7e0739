/*
 * Fieldless serializable data object, so it carries no data beyond its type.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data object ScannerGraph
