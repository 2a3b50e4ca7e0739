/*
 * Renders a list of strings as a bulleted block inside one Text composable. Each string becomes
 * its own paragraph, prefixed with a bullet and two tabs. All paragraphs share a hanging indent,
 * so wrapped lines start 12sp in. Text beyond maxLines is cut off with an ellipsis.
 */
package com.norrovo.app.shared.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.norrovo.app.shared.core.LocalTheme

@Composable
fun TextParagraphs(
    modifier: Modifier = Modifier,
    paragraphs: List<String>,
    style: androidx.compose.ui.text.TextStyle,
    color: Color = LocalTheme.current.text,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE
) {
    // Each paragraph is a bullet item; wrapped lines are indented past the bullet.
    val paragraphStyle = ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))
    val styledText = buildAnnotatedString {
        // Each withStyle(paragraphStyle) block opens a separate paragraph, so items start on new
        // lines without explicit newline characters; an empty list yields empty text.
        paragraphs.forEach { paragraph ->
            withStyle(paragraphStyle) {
                append("•")
                append("\t\t")
                append(paragraph)
            }
        }
    }
    Text(
        modifier = modifier,
        color = color,
        text = styledText,
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        minLines = minLines,
    )
}
