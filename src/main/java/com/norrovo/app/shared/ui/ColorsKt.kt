/*
 * Converts hex color strings to Compose colors and back, and toHex drops alpha.
 */
@file:JvmName("ColorsKt")

package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

fun color(hex: String): Color {
    return Color(android.graphics.Color.parseColor(hex))
}

fun Color.toHex(): String {
    // The mask removes alpha, so 0x80FF0000 gives "#FF0000".
    return "#%06X".format(0xFFFFFF and this.toArgb())
}
