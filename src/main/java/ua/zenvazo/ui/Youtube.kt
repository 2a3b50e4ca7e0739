package ua.zenvazo.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.openBrowser

/** Opens a YouTube link in the YouTube app, or in any app that takes it when YouTube is missing. */
fun openYoutubeUrl(context: Context, url: String) {
    if (!context.openBrowser(url, "com.google.android.youtube")) context.openBrowser(url)
}

fun openYoutubeVideo(context: Context, videoId: String) =
    openYoutubeUrl(context, "https://www.youtube.com/watch?v=$videoId")

/** A dark video placeholder with a play mark; a tap runs onClick. */
@Composable
fun YoutubeVideoButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(modifier.background(Colors.textBlack).click(onClick), contentAlignment = Alignment.Center) {
        Icon(
            Icons.Filled.PlayArrow,
            contentDescription = null,
            tint = Colors.white,
            modifier = Modifier.size(56.dp).background(Colors.red1, CircleShape),
        )
    }
}
