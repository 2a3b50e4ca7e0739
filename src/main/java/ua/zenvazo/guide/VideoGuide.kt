package ua.zenvazo.guide

/**
 * A video section: the YouTube link from the guide content, opened by VideoGuideSection.
 */
data class VideoGuide(
    val url: String
) : GuideSection
