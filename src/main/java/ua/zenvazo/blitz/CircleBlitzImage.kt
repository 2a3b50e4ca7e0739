/*
 * Draws a remote image as a 56dp circle framed by a thin white ring.
 */
package ua.zenvazo.blitz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.ResourceImage

@Composable
fun CircleBlitzImage(
    modifier: Modifier = Modifier,
    imageUrl: String
) {
    // Order matters: the white circle is painted at the full 56dp before the 2dp padding, so the
    // image clipped to the inner 52dp circle leaves a 2dp white ring.
    ResourceImage(
        modifier = modifier
            .size(56.dp)
            .background(color = Colors.white, shape = CircleShape)
            .padding(2.dp)
            .clip(CircleShape),
        url = imageUrl,
    )
}
