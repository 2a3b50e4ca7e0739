/*
 * Image guide section with an image URL, an optional urlDark, a title and an index.
 */
package ua.zenvazo.guide

data class ImageGuide(
    val title: String?,
    val url: String,
    val urlDark: String?,
    val index: Int
) : GuideSection
