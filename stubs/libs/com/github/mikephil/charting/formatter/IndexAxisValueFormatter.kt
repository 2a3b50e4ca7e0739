// Stand-in for MPAndroidChart (not served): axis label formatters.
package com.github.mikephil.charting.formatter

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = if (value % 1f == 0f) value.toInt().toString() else value.toString()
}

/** Label i of the list for the value i; nothing outside the list. */
class IndexAxisValueFormatter(values: Collection<String>) : ValueFormatter() {
    private val values = values.toList()

    override fun getFormattedValue(value: Float) = values.getOrNull(Math.round(value)) ?: ""
}
