package com.norrovo.app.shared.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the digits in groups separated by spaces: sizes 2-3-2-2 give "67 123 45 67".
 */
private fun groupDigits(text: AnnotatedString, groups: IntArray): TransformedText {
    val out = StringBuilder()
    val spacesBefore = IntArray(text.length + 1)
    var groupEnd = 0
    var group = 0
    text.text.forEachIndexed { i, c ->
        if (i > 0 && i == groupEnd) out.append(' ')
        if (i == groupEnd) groupEnd += groups.getOrElse(group++) { groups.last() }
        spacesBefore[i] = out.length - i
        out.append(c)
    }
    spacesBefore[text.length] = out.length - text.length
    val mapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int) = offset + spacesBefore[offset.coerceIn(0, text.length)]
        override fun transformedToOriginal(offset: Int) =
            (0..text.length).lastOrNull { it + spacesBefore[it] <= offset } ?: 0
    }
    return TransformedText(AnnotatedString(out.toString()), mapping)
}

/** Card number as 4-4-4-4. */
class CardTransformation(private val card: String = "") : VisualTransformation {
    override fun filter(text: AnnotatedString) = groupDigits(text, intArrayOf(4))
}

/** The nine digits after the +380 prefix as "67 123 45 67". */
class PhoneNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString) = groupDigits(text, intArrayOf(2, 3, 2, 2))
}
