/*
 * Shrinks text until it fits the available width. Each overload remembers a font size and a draw
 * flag; the Text layout callback either lowers the size, which recomposes and lays out again, or
 * turns drawing on once no line overflows the width.
 */
package com.norrovo.app.shared.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.norrovo.app.shared.core.LocalTheme

@Composable
fun TextResizable(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle,
    color: Color = LocalTheme.current.text,
    textAlign: TextAlign = style.textAlign,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = Int.MAX_VALUE,
) {
    // Only its fontSize is read back, so the rest of the style always comes from the current style
    // argument. Because remember has no key, a shrunk size is kept if text or style change later.
    val resizedTextStyle = remember {
        mutableStateOf(style)
    }

    val shouldDraw = remember {
        mutableStateOf(false)
    }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Until the text fits, it is still measured and placed and takes its space, but
            // nothing is painted.
            if (shouldDraw.value) drawContent()
        },
        color = color,
        textAlign = textAlign,
        softWrap = false,
        maxLines = maxLines,
        minLines = minLines,
        // Shrinks the font by 5% per layout pass until the text fits its width; drawing starts once it fits
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // With softWrap off, long lines overflow instead of wrapping. Example: 20.sp
                // becomes 19.sp, then 18.05.sp, each step triggering another layout.
                resizedTextStyle.value = resizedTextStyle.value.copy(fontSize = resizedTextStyle.value.fontSize * .95)
            } else {
                shouldDraw.value = true
            }
        },
        style = style.copy(fontSize = resizedTextStyle.value.fontSize)
    )

}

/**
 * The same sizing loop for a plain String, which also passes an overflow mode through to Text.
 */
@Composable
fun TextResizable(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color = LocalTheme.current.text,
    textAlign: TextAlign = style.textAlign,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val resizedTextStyle = remember {
        mutableStateOf(style)
    }

    val shouldDraw = remember {
        mutableStateOf(false)
    }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (shouldDraw.value) drawContent()
        },
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = false,
        maxLines = maxLines,
        minLines = minLines,
        // Shrinks the font by 5% per layout pass until the text fits its width; drawing starts once it fits
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                resizedTextStyle.value = resizedTextStyle.value.copy(fontSize = resizedTextStyle.value.fontSize * .95)
            } else {
                shouldDraw.value = true
            }
        },
        style = style.copy(fontSize = resizedTextStyle.value.fontSize)
    )
}
