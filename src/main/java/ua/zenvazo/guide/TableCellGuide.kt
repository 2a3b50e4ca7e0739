/*
 * Holds one table cell's text, its colors and an optional chance string.
 */
package ua.zenvazo.guide

import androidx.compose.ui.graphics.Color

data class TableCellGuide(
    val backgroundColor: Color,
    val color: Color,
    val text: String,
    val chance: String?
)
