/*
 * Gson-mapped table section of a guide. toTableGuide turns it into a TableGuide by parsing every
 * colour string with color and wrapping each title and value in a TableCellGuide. Order is the
 * override from Ordered and is not passed on.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.color

data class RemoteGuideTable(
    @SerializedName("bgcolor") val bgcolor: String,
    @SerializedName("columnTitles") val columnTitles: List<RemoteGuideTableColumn>,
    @SerializedName("order") override val order: Int,
    @SerializedName("rowTitles") val rowTitles: List<RemoteGuideTableRow>,
    @SerializedName("tableType") val tableType: TableGuideType,
    @SerializedName("title") val title: String?,
    @SerializedName("values") val values: List<List<RemoteGuideTableValue>>,
) : Ordered {
    fun toTableGuide(): TableGuide {
        val tableBgColor = color(bgcolor)
        val tableColumnTitles =
            columnTitles.map { TableCellGuide(Colors.transparent, color(it.color), it.value, null) }
        val tableRowTitles =
            rowTitles.map { TableCellGuide(color(it.bgcolor), color(it.color), it.value, null) }
        // values is a list of rows, and the nested map keeps that row-major shape, so cells[r][c]
        // comes from values[r][c]. Only these body cells pass their chance through.
        val cells = values.map { row ->
            row.map { TableCellGuide(color(it.bgcolor), color(it.color), it.value, it.chance) }
        }

        return TableGuide(
            tableType, title, tableBgColor, tableColumnTitles, tableRowTitles, cells
        )
    }
}
