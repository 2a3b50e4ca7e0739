/*
 * Draws a tinted layer over the whole view with a transparent rounded window cut out of it.
 * initBackgroundBitmap allocates an offscreen bitmap sized to the view and fills it with the badge
 * color. setTransparentSquareSizes stores the window bounds in rect. On the next dispatchDraw, if
 * redrawTransparentSquare is true, createWindowFrame clears that rounded area from the bitmap and
 * resets the flag; the bitmap is then painted over the view. initBackgroundBitmap must run after
 * layout, because createBitmap throws on a zero width or height, and before the first draw, or the
 * cut request is used up without clearing anything.
 */
package ua.zenvazo.features.scan.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ua.zenvazo.R
import ua.zenvazo.utils.dp

class BarCodeScannerBackgroundLayout : View {

    /**
     * Resolved once, at construction, from the theme's resources.
     */
    private val bgColor =
        ContextCompat.getColor(context, R.color.badge)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        alpha = 0x63
    }

    /**
     * Window bounds in view pixels. They start as an empty rect, so a cut made before
     * setTransparentSquareSizes clears nothing.
     */
    var rect = AnimatableRect(0f, 0f, 0f, 0f)

    /**
     * True requests one window cut on the next dispatchDraw. createWindowFrame sets it back to
     * false, so set it to true and invalidate to cut again.
     */
    var redrawTransparentSquare = true
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private var outerRect: RectF? = null
    var rectAimStart = 0f
    var rectAimTop = 0f
    var rectAimEnd = 0f
    var rectAimBottom = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * The bitmap, canvas and outer rect are created only on the first call; later calls reuse them
     * even if the view has been resized. With XOR, a second fill over opaque pixels turns them
     * transparent, because XOR keeps only the areas covered by exactly one of source and
     * destination.
     */
    fun initBackgroundBitmap() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        if (bitmapCanvas == null) {
            bitmapCanvas = Canvas(bitmap!!)
        }
        if (outerRect == null) {
            outerRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        }

        // This is reset here because createWindowFrame leaves the paint in CLEAR mode.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        paint.color = bgColor

        bitmapCanvas!!.drawRect(
            outerRect!!,
            paint
        )
    }

    /**
     * This only stores the bounds. It neither sets redrawTransparentSquare nor invalidates, so a
     * window that is already cut stays as it is until a caller requests a new cut.
     */
    fun setTransparentSquareSizes(start: Int, top: Int, end: Int, bottom: Int) {
        rectAimStart = start.toFloat()
        rectAimTop = top.toFloat()
        rectAimEnd = end.toFloat()
        rectAimBottom = bottom.toFloat()

        rect.setLeft(rectAimStart)
        rect.setTop(rectAimTop)
        rect.setRight(rectAimEnd)
        rect.setBot(rectAimBottom)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (redrawTransparentSquare) {
            createWindowFrame()
        }
        // Nothing is drawn until initBackgroundBitmap has created the bitmap.
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    // Clears the rounded aim area out of the background bitmap
    private fun createWindowFrame() {
        // The flag is cleared before the null check, so a request made before the bitmap exists is
        // dropped.
        redrawTransparentSquare = false

        bitmapCanvas ?: return

        val cornerRadius: Float = 20.dp.toFloat()

        paint.color = Color.TRANSPARENT
        // CLEAR zeroes both color and alpha under the round rect whatever the paint color is,
        // which makes the window fully see-through.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        bitmapCanvas!!.drawRoundRect(
            rect,
            cornerRadius,
            cornerRadius,
            paint
        )
    }
}
