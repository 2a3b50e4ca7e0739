/*
 * Guide section that groups text guides under a link-text type.
 */
package ua.zenvazo.guide

data class LinkTextGuide(
    val type: LinkTextGuideType,
    val values: List<TextGuide>
) : GuideSection
