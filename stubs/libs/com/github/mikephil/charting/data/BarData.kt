// Stand-in for MPAndroidChart (not served by any registry): the chart's data, as StatisticFragment and
// StatisticPresenter build it. Members written from those callers.
package com.github.mikephil.charting.data

import android.graphics.Color

/** One value: x position, y height, and any object the caller attaches. */
open class Entry(var x: Float = 0f, var y: Float = 0f) {
    var data: Any? = null
}

class BarEntry(x: Float, y: Float) : Entry(x, y)

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var color: Int = Color.rgb(76, 123, 217)
    var isHighlightEnabled = true
    var isDrawValuesEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
}

class BarData(vararg sets: BarDataSet) {
    val dataSets: List<BarDataSet> = sets.toList()
    var barWidth = 0.85f
    var isHighlightEnabled = true

    /** Width of one group of bars (one bar of each set side by side) on the x axis. */
    fun getGroupWidth(groupSpace: Float, barSpace: Float) = dataSets.size * (barWidth + barSpace) + groupSpace
}
