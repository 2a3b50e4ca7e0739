/*
 * Holds one piece of text with optional style, colour and click handler.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class Span(
    val text: String,
    val style: TextStyle? = null,
    val color: Color? = null,
    val onClick: (() -> Unit)? = null
)
