/*
 * Declares a field-less serializable data object, so every instance encodes identically.
 */
package ua.zenvazo.lottery

import kotlinx.serialization.Serializable

@Serializable data object BuyOneClickScreen
