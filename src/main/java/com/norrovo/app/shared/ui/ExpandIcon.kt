/*
 * Draws a tinted arrow image whose rotation animates between two angles as the expanded flag
 * changes, turning a half circle each time. The tint defaults to the current theme's blue text
 * color.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme

@Composable
fun ExpandIcon(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    color: Color = LocalTheme.current.textBlue
) {
    // Collapsed sits at 90° and expanded at -90°. Each change of the flag animates a 180° turn
    // over 300 ms instead of snapping.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) -90f else 90f,
        animationSpec = tween(300)
    )

    // The caller's modifier comes before rotate, so the turn applies to the image inside it. The
    // null content description keeps the icon out of accessibility announcements.
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = modifier.rotate(rotation),
        colorFilter = ColorFilter.tint(color)
    )
}
