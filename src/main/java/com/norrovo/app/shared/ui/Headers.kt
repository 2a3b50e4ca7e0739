package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.norrovo.app.shared.core.LocalTheme

/**
 * The color default reads LocalTheme.current on each call, so it follows the theme unless passed.
 */
@Composable
fun Header1(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Start, color: Color = LocalTheme.current.text) {
    TextResizable(modifier, text, TextStyle.header1, color, textAlign)
}

/**
 * Differs from Header1 only in its style.
 */
@Composable
fun Header2(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Start, color: Color = LocalTheme.current.text) {
    TextResizable(modifier, text, TextStyle.header2, color, textAlign)
}
