/*
 * Sealed marker type shared by the guide content kinds, including ImageGuide and LinkTextGuide.
 */
package ua.zenvazo.guide

sealed interface GuideSection
