/*
 * A guide section holding a table: an optional title, a background color, header cells for columns
 * and rows, and a list of value-cell lists.
 */
package ua.zenvazo.guide

import androidx.compose.ui.graphics.Color

data class TableGuide(
    val type: TableGuideType,
    val title: String?,
    val backgroundColor: Color,
    val columns: List<TableCellGuide>,
    val rows: List<TableCellGuide>,
    val values: List<List<TableCellGuide>>
) : GuideSection
