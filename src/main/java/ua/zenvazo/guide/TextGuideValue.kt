/*
 * One text fragment with an optional decoration and an optional hyperlink string.
 */
package ua.zenvazo.guide

data class TextGuideValue(
    val value: String,
    val decoration: TextGuideDecoration?,
    val hyperlink: String?
)
