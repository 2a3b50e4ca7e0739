/*
 * A text guide section built from an ordered list of text fragments.
 */
package ua.zenvazo.guide

data class TextGuide(
    val values: List<TextGuideValue>
) : GuideSection
