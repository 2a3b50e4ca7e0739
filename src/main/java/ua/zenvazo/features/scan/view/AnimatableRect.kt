/*
 * Subclasses RectF and adds one setter per edge, so each edge can be assigned through a method
 * call. The bottom edge is set through setBot, and all constructors forward unchanged to RectF.
 */
package ua.zenvazo.features.scan.view

import android.graphics.Rect
import android.graphics.RectF

class AnimatableRect : RectF {
    constructor() : super()
    constructor(left: Float, top: Float, right: Float, bottom: Float) : super(
        left,
        top,
        right,
        bottom
    )

    constructor(r: RectF) : super(r)
    constructor(r: Rect) : super(r)

    fun setTop(top: Float) {
        this.top = top
    }

    fun setBot(bot: Float) {
        this.bottom = bot
    }

    fun setLeft(left: Float) {
        this.left = left
    }

    fun setRight(right: Float) {
        this.right = right
    }
}
