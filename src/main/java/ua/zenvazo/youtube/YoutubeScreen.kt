/*
 * Serializable argument carrying the video ID the YouTube screen composable opens.
 */
package ua.zenvazo.youtube

import kotlinx.serialization.Serializable

@Serializable
data class YoutubeScreen(val videoId: String)
