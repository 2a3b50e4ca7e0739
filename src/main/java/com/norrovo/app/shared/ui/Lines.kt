/*
 * Wraps the Material 3 horizontal and vertical dividers so that, unless a caller passes a color,
 * each one takes the line color from the theme provided through LocalTheme where it is composed.
 */
package com.norrovo.app.shared.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout

@Composable
fun HorizontalLine(
    modifier: Modifier = Modifier,
    color: Color = LocalTheme.current.line
) {
    HorizontalDivider(modifier, color = color)
}

@Composable
fun VerticalLine(
    modifier: Modifier = Modifier,
    color: Color = LocalTheme.current.line
) {
    VerticalDivider(modifier, color = color)
}

/**
 * The previews use only default arguments, so they show the themed line color.
 */
@PreviewLayout
@Composable
fun Preview_HorizontalLine() = PreviewLayout {
    HorizontalLine()
}

@PreviewLayout
@Composable
fun Preview_VerticalLine() = PreviewLayout {
    VerticalLine()
}
