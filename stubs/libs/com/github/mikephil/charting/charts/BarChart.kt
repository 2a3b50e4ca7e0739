// Stand-in for MPAndroidChart's BarChart (not served by any registry), a renderer: a plain view that draws the
// bars of its BarData (grouped side by side after groupBars), the x labels and the left axis range, and tells its
// listener which bar a tap selects. Zoom, drag and visible-range settings are kept but not applied.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: BarData? = null
        set(value) { field = value; selected = null; invalidate() }
    val barData: BarData get() = data ?: BarData()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = ComponentBase()
    val description = ComponentBase()
    var isDragEnabled = true
    var isDoubleTapToZoomEnabled = true
    var isTouchEnabled = true
    var isScaleEnabled = true
        private set

    private var listener: OnChartValueSelectedListener? = null
    private var group: FloatArray? = null // fromX, groupSpace, barSpace
    private var selected: Pair<Int, Int>? = null // data set index, entry index
    private var phaseY = 1f
    private val offsets = FloatArray(4)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) { listener = l }
    fun setScaleEnabled(enabled: Boolean) { isScaleEnabled = enabled }
    fun setScaleMinima(scaleX: Float, scaleY: Float) {}
    fun setVisibleXRangeMaximum(maxXRange: Float) {}
    /** Extra space (dp) around the bars: left, top, right, bottom. */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        floatArrayOf(left, top, right, bottom).forEachIndexed { i, v -> offsets[i] = v * resources.displayMetrics.density }
    }

    /** Places bar i of every set side by side in group i, groups starting at fromX. */
    fun groupBars(fromX: Float, groupSpace: Float, barSpace: Float) { group = floatArrayOf(fromX, groupSpace, barSpace); invalidate() }

    fun animateY(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener { phaseY = it.animatedValue as Float; invalidate() }
        }.start()
    }

    /** x range of a bar in chart units. */
    private fun barRange(data: BarData, set: Int, e: BarEntry, i: Int): Pair<Float, Float> {
        val g = group ?: return (e.x - data.barWidth / 2) to (e.x + data.barWidth / 2)
        val left = g[0] + i * data.getGroupWidth(g[1], g[2]) + g[1] / 2 + set * (data.barWidth + g[2]) + g[2] / 2
        return left to left + data.barWidth
    }

    private class Scale(val minX: Float, val maxX: Float, val minY: Float, val maxY: Float, val area: RectF) {
        fun x(v: Float) = area.left + (v - minX) / (maxX - minX) * area.width()
        fun y(v: Float, phase: Float = 1f) = area.bottom - (v - minY) / (maxY - minY) * area.height() * phase
    }

    private fun bars(): List<Triple<Int, Int, BarEntry>> =
        data?.dataSets?.flatMapIndexed { s, set -> set.entries.mapIndexed { i, e -> Triple(s, i, e) } } ?: emptyList()

    private fun scale(data: BarData): Scale? {
        val bars = bars().ifEmpty { return null }
        val ranges = bars.map { (s, i, e) -> barRange(data, s, e, i) }
        val minY = axisLeft.axisMinimum.takeUnless { it.isNaN() } ?: minOf(0f, bars.minOf { it.third.y })
        val labels = if (xAxis.isEnabled) xAxis.textSize * resources.displayMetrics.scaledDensity * 1.6f else 0f
        val axis = if (axisLeft.isEnabled) axisLeft.textSize * resources.displayMetrics.scaledDensity * 2.5f else 0f
        return Scale(xAxis.axisMinimum.takeUnless { it.isNaN() } ?: ranges.minOf { it.first },
            xAxis.axisMaximum.takeUnless { it.isNaN() } ?: ranges.maxOf { it.second },
            minY, maxOf(bars.maxOf { it.third.y }, minY + 1f),
            RectF(paddingLeft + offsets[0] + axis, paddingTop + offsets[1], width - paddingRight - offsets[2],
                height - paddingBottom - offsets[3] - labels))
    }

    private inline fun forEachBar(block: (set: Int, i: Int, e: BarEntry, rect: RectF) -> Unit) {
        val data = data ?: return
        val sc = scale(data) ?: return
        bars().forEach { (s, i, e) ->
            val (l, r) = barRange(data, s, e, i)
            block(s, i, e, RectF(sc.x(l), sc.y(e.y, phaseY), sc.x(r), sc.y(sc.minY)))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = data ?: return
        val sc = scale(data) ?: return
        forEachBar { s, i, e, rect ->
            val set = data.dataSets[s]
            paint.color = set.color
            paint.alpha = if (selected == null || selected == s to i) 255 else 120
            canvas.drawRect(rect, paint)
            if (set.isDrawValuesEnabled) text(canvas, xAxis, e.y.toInt().toString(), rect.centerX(), rect.top - 4f)
        }
        if (axisLeft.isEnabled) {
            val x = sc.area.left - axisLeft.textSize * resources.displayMetrics.scaledDensity * 1.25f
            text(canvas, axisLeft, axisLeft.valueFormatter.getFormattedValue(sc.maxY), x, sc.area.top + paint.textSize)
            text(canvas, axisLeft, axisLeft.valueFormatter.getFormattedValue(sc.minY), x, sc.area.bottom)
        }
        if (xAxis.isEnabled) {
            val step = if (xAxis.isGranularityEnabled) xAxis.granularity.coerceAtLeast(1e-3f) else 1f
            val shift = if (xAxis.isCenterAxisLabelsEnabled) step / 2 else 0f
            val y = height - paddingBottom - offsets[3] - 2f
            var v = Math.ceil(sc.minX.toDouble()).toFloat()
            while (v + shift <= sc.maxX) {
                text(canvas, xAxis, xAxis.valueFormatter.getFormattedValue(v), sc.x(v + shift), y)
                v += step
            }
        }
    }

    private fun text(canvas: Canvas, c: ComponentBase, s: String, x: Float, y: Float) {
        paint.color = c.textColor
        paint.textSize = c.textSize * resources.displayMetrics.scaledDensity
        paint.typeface = c.typeface
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(s, x, y, paint)
    }

    /** A tap on a bar selects it (a second tap, or a tap beside the bars, selects none). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchEnabled) return false
        if (event.action != MotionEvent.ACTION_UP) return true
        val data = data ?: return true
        var hit: Triple<Int, Int, BarEntry>? = null
        forEachBar { s, i, e, rect -> if (event.x >= rect.left && event.x <= rect.right) hit = Triple(s, i, e) }
        val h = hit?.takeIf { data.isHighlightEnabled && data.dataSets[it.first].isHighlightEnabled && selected != it.first to it.second }
        selected = h?.let { it.first to it.second }
        invalidate()
        if (h == null) listener?.onNothingSelected() else listener?.onValueSelected(h.third, Highlight(h.third.x, h.third.y, h.first))
        return true
    }
}
