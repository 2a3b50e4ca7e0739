// Stand-in for MPAndroidChart (not served): the bar that was tapped.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
