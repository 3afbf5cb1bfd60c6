/*
 * Draws a half-circle gauge arching across the bounds. It draws a full background arch, then a
 * progress arch swept clockwise from the left end by progress, where 1 is the whole half turn. A
 * dot caps the left end. Paints are fixed in init, and draw derives every position from bounds and
 * strokeWidth.
 */
package cn.dorretix.mine.ui.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.dp2px

class MileStoneProgressDrawable(
        val topColor: Int,
        val belowColor: Int,
        val strokeWidth: Float,
        val progress: Float) : Drawable() {

    private val topPaint: Paint
    private val belowPaint: Paint
    private val startPaint: Paint

    override fun setAlpha(alpha: Int) {
        topPaint.alpha = alpha
        belowPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        topPaint.colorFilter = colorFilter
        belowPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    init {
        topPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        topPaint.strokeWidth = strokeWidth
        topPaint.color = topColor
        topPaint.style = Paint.Style.STROKE

        belowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        belowPaint.strokeWidth = strokeWidth
        belowPaint.color = belowColor
        belowPaint.style = Paint.Style.STROKE

        startPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        startPaint.color = topColor
        startPaint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        // The oval's bottom lies near twice bounds.bottom and only its upper half, from -180 to 0
        // degrees, is drawn, so both ends of the arch land near the bottom of the bounds; each
        // side is inset by strokeWidth less 2dp.
        canvas.drawArc(
                bounds.left + strokeWidth - dp2px(BaseApp.sAppContext, 2F),
                bounds.top + strokeWidth - dp2px(BaseApp.sAppContext, 2F),
                bounds.right - strokeWidth + dp2px(BaseApp.sAppContext, 2F),
                bounds.bottom * 2F - strokeWidth + dp2px(BaseApp.sAppContext, 2F),
                -180F,
                180F,
                false,
                belowPaint)
        // Progress 0.5 sweeps 90 degrees, so the coloured arch ends at the top of the gauge.
        canvas.drawArc(
                bounds.left + strokeWidth - dp2px(BaseApp.sAppContext, 2F),
                bounds.top + strokeWidth - dp2px(BaseApp.sAppContext, 2F),
                bounds.right - strokeWidth + dp2px(BaseApp.sAppContext, 2F),
                bounds.bottom * 2F - strokeWidth + dp2px(BaseApp.sAppContext, 2F),
                -180F,
                progress * 180F,
                false,
                topPaint)
        canvas.save()
        val radius = strokeWidth * 0.5F
        // Moves to the arch's left foot, near the bottom-left corner, so the dot of diameter
        // strokeWidth rounds off the start of the arc.
        canvas.translate(radius + dp2px(BaseApp.sAppContext, 1), bounds.bottom - bounds.top - radius + dp2px(BaseApp.sAppContext, 2F))
        canvas.drawCircle(0F, 0F, radius, startPaint)
        canvas.restore()
    }
}
