/*
 * Composable with no UI of its own: it opens the given video via openYoutubeVideo, then pops
 * itself from the home navigation back stack.
 */
@file:JvmName("YoutubeScreenKt")

package ua.zenvazo.youtube

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.norrovo.app.shared.core.LocalHomeNavigation
import ua.zenvazo.ui.openYoutubeVideo

@Composable
fun YoutubeScreen(modifier: Modifier = Modifier, args: YoutubeScreen) {
    val context = LocalContext.current
    val controller = LocalHomeNavigation.current

    // Keyed on Unit so this runs once per composition entry, not on recomposition.
    LaunchedEffect(Unit) {
        openYoutubeVideo(context, args.videoId)
        controller.popBackStack()
    }
}
