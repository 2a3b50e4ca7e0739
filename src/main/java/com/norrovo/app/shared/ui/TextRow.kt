/*
 * Shows a "label: value" line through TextSpannable, passing each part as a span with its own
 * style, by default regular for the label and bold for the value.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norrovo.app.shared.core.LocalTheme

@Composable
fun TextRow(
    modifier: Modifier = Modifier,
    text1: String,
    text2: String,
    style1: androidx.compose.ui.text.TextStyle = TextStyle.body2,
    style2: androidx.compose.ui.text.TextStyle = TextStyle.body2Bold,
    color: Color = LocalTheme.current.text,
) {
    // The ": " separator belongs to neither span, and style1 is also passed as the base style.
    val fullText = "$text1: $text2"

    TextSpannable(
        modifier = modifier,
        text = fullText,
        spans = listOf(
            Span(text1, style1),
            Span(text2, style2)
        ),
        style = style1,
        color = color
    )
}
