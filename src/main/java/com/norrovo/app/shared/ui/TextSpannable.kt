/*
 * Renders a string as a Compose Text in which chosen substrings get their own color, style and
 * optional click handler. Spans are matched in list order, each search starting just after the
 * previous match, so they must be listed in the order they appear in the text. With no spans, the
 * text is drawn as plain Text.
 */
package com.norrovo.app.shared.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.norrovo.app.shared.core.LocalTheme

/**
 * Only these font attributes and the given color are carried over into the SpanStyle.
 */
@Composable
fun TextStyle.toSpanStyle(color: Color) = SpanStyle(
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    letterSpacing = letterSpacing,
    textDecoration = textDecoration
)

@Composable
fun TextSpannable(
    modifier: Modifier = Modifier,
    text: String,
    spans: List<Span> = listOf(),
    style: TextStyle,
    color: Color = LocalTheme.current.text,
    textAlign : androidx.compose.ui.text.style.TextAlign = TextAlign.Start
) {
    if (spans.isEmpty()) {
        Text(modifier = modifier, text = text, style = style, color = color, textAlign = textAlign)
        return
    }
    val annotatedString = buildAnnotatedString {
        var startIndex = 0
        // Example: in "Read terms and terms" with two "terms" spans, the first match is at 5, the
        // cursor moves to 10, and the second match is at 15.
        spans.forEach { span ->
            var spanStartIndex = text.indexOf(span.text, startIndex)
            // A span not found after the cursor is skipped and the cursor stays where it was.
            if (spanStartIndex < 0) return@forEach
            val spanColor = span.color ?: color
            val spanStyle = span.style?.toSpanStyle(spanColor) ?: style.toSpanStyle(spanColor)
            // Plain text between the cursor and the match is appended unstyled.
            append(text.substring(startIndex, spanStartIndex))
            if (span.onClick != null) {
                // Keyed on the span, so the listener is reused across recompositions while the
                // span stays equal.
                val listener = remember(span) {
                    LinkInteractionListener {
                        span.onClick?.invoke()
                    }
                }
                // The span text serves as the link tag, and the link uses the same style as the
                // span.
                withLink(LinkAnnotation.Clickable(span.text, TextLinkStyles(spanStyle), listener)) {
                    withStyle(spanStyle) {
                        append(span.text)
                    }
                }
            } else {
                withStyle(spanStyle) {
                    append(span.text)
                }
            }
            spanStartIndex += span.text.length
            startIndex = spanStartIndex
        }
        // Whatever follows the last match is appended as plain text.
        append(text.substring(startIndex, text.length))
    }
    Text(modifier = modifier, text = annotatedString, style = style, color = color, textAlign = textAlign)
}
