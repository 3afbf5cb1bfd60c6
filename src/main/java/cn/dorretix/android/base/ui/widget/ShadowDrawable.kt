/*
 * Draws one rounded rectangle in bgColor with a paint that carries a shadow layer, so the shadow
 * is drawn together with the fill. The paint is set up once in init, and draw only computes the
 * rectangle from the current bounds.
 */
package cn.dorretix.android.base.ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * 阴影 Drawable
 */
class ShadowDrawable(
    bgColor: Int,
    shadowColor: Int,
    radius: Float,
    dx: Float,
    dy: Float,
    corner: Float
) : Drawable() {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val corner: Float
    private val radius: Float
    private val dx: Float
    private val dy: Float
    private val bgColor: Int
    private val shadowColor: Int

    init {
        this.bgColor = bgColor
        this.shadowColor = shadowColor
        // 设置阴影半径
        this.radius = radius
        // 设置阴影X、Y轴偏移量
        this.dx = dx
        this.dy = dy
        // 设置矩形圆角
        this.corner = corner
        // 设置 ShadowLayer
        shadowPaint.color = this.bgColor
        shadowPaint.setShadowLayer(this.radius, this.dx, this.dy, this.shadowColor)
    }

    override fun draw(canvas: Canvas) {
        // 画圆角矩形
        val topLeft: Float = bounds.left + radius - dx
        val topRight: Float = bounds.top + radius - dy
        val bottomLeft: Float = bounds.right - radius - dx
        val bottomRight: Float = bounds.bottom - radius - dy
        canvas.drawRoundRect(topLeft, topRight, bottomLeft, bottomRight, corner, corner, shadowPaint)
    }

    override fun setAlpha(alpha: Int) {
        shadowPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shadowPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}
