/*
 * Draws a rounded rectangle filled with bgColor. Its paint casts a blurred shadow of shadowColor,
 * offset by dx and dy. The rectangle is inset inside the bounds so the blur and the offset still
 * fit.
 */
package cn.dorretix.base.ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class ShadowDrawable(
    private val bgColor: Int,
    private val shadowColor: Int,
    private val radius: Float,
    private val dx: Float,
    private val dy: Float,
    private val corner: Float
) : Drawable() {

    /** Sizes in whole pixels, as the dp2px helpers give them. */
    constructor(bgColor: Int, shadowColor: Int, radius: Int, dx: Float, dy: Int, corner: Int) :
        this(bgColor, shadowColor, radius.toFloat(), dx, dy.toFloat(), corner.toFloat())

    /**
     * The shadow comes from the paint's shadow layer, so no separate shadow shape is drawn.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        setShadowLayer(radius, dx, dy, shadowColor)
    }

    override fun draw(canvas: Canvas) {
        // Insetting by radius and shifting by -dx keeps the shadow inside the bounds. With bounds
        // 0..100, radius 10 and dx 2, the rectangle spans 8..88 and its shadow reaches 100.
        val left = bounds.left + radius - dx
        val top = bounds.top + radius - dy
        val right = bounds.right - radius - dx
        val bottom = bounds.bottom - radius - dy
        canvas.drawRoundRect(left, top, right, bottom, corner, corner, shadowPaint)
    }

    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * The blurred shadow edges are partly transparent.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
