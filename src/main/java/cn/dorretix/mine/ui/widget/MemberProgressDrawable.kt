/*
 * Draws a circular progress ring. It draws a full background circle, then a gradient arc swept
 * counterclockwise from twelve o'clock by progress, where 1 is a full turn. It adds a dot at the
 * start, and the bitmap with a second dot at the arc's current end. Paints are fixed in init,
 * onBoundsChange supplies the arc gradient, and draw works around the ring centre.
 */
package cn.dorretix.mine.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.dp2px
import kotlin.math.cos
import kotlin.math.sin

class MemberProgressDrawable(private @ColorInt val topStartColor: Int,
                             private @ColorInt val topEndColor: Int,
                             private @ColorInt val belowColor: Int,
                             private val bitmap: Bitmap,
                             private val strokeWidth: Float,
                             private val imageSize: Float,
                             private val progress: Float) : Drawable() {

    private val topPaint: Paint
    private val belowPaint: Paint
    private val startPaint: Paint
    private val endPaint: Paint
    private val imagePaint: Paint
    private var imageMargin: Float

    /**
     * Only the two ring paints follow alpha and the colour filter; the dots and the bitmap keep
     * their own.
     */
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
        topPaint.style = Paint.Style.STROKE

        belowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        belowPaint.strokeWidth = strokeWidth
        belowPaint.color = belowColor
        belowPaint.style = Paint.Style.STROKE

        startPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        startPaint.color = topStartColor
        startPaint.style = Paint.Style.FILL

        endPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        endPaint.color = topStartColor
        endPaint.style = Paint.Style.FILL

        imagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        imagePaint.strokeWidth = dp2px(BaseApp.sAppContext, 1).toFloat()
        imagePaint.color = Color.RED
        imagePaint.style = Paint.Style.STROKE

        // For example imageSize 40 and strokeWidth 8 give (40 - 8) * 0.25 = 8; an image narrower
        // than the stroke clamps the margin to 0.
        imageMargin = (imageSize - strokeWidth) * 0.25f
        if (imageMargin < 0) {
            imageMargin = 0f
        }
    }

    override fun draw(canvas: Canvas) {
        // Half the width is used as both centre coordinates, measured from the canvas origin, so
        // the ring is centred when the bounds are square and start at 0,0.
        var imgCenterX = (bounds.right - bounds.left) * 0.5f
        var backgroundRadius = imgCenterX - imageMargin - strokeWidth
        // The dots and bitmap sit on their own circle, set in by half the image size plus 1dp, so
        // the bitmap's outer edge stays 1dp inside the bounds.
        val radius = imgCenterX - imageSize * 0.5f - dp2px(BaseApp.sAppContext, 1)
        val outerSave = canvas.save()
        canvas.translate(imgCenterX, imgCenterX)
        canvas.drawArc(-backgroundRadius, -backgroundRadius, backgroundRadius, backgroundRadius, 0f, 360f, false, belowPaint)
        canvas.drawArc(-backgroundRadius, -backgroundRadius, backgroundRadius, backgroundRadius, -90F, progress * -360f, false, topPaint)
        // The end angle follows the negative sweep: progress 0.25 gives -180 degrees, so cos = -1
        // and sin = 0 place the bitmap at (-radius, 0), the left side.
        val circleRad = Math.toRadians((-90F - progress * 360f).toDouble())
        canvas.save()
        // Angle -90 in screen coordinates points straight up, so the start dot sits at (0,
        // -radius).
        canvas.translate(0f, -radius)
        canvas.drawCircle(0f, 0f, strokeWidth * 0.5f, startPaint)
        canvas.restore()
        canvas.save()
        val x = cos(circleRad).toFloat() * radius
        val y = radius * sin(circleRad).toFloat()
        canvas.translate(x, y)
        canvas.drawBitmap(bitmap, -imageSize * 0.5f, -imageSize * 0.5f, imagePaint)
        canvas.drawCircle(0f, 0f, strokeWidth * 0.5f, endPaint)
        canvas.restore()
        canvas.restoreToCount(outerSave)
    }

    override fun onBoundsChange(bounds: Rect?) {
        if (bounds != null) {
            // Shader coordinates are read in the canvas space at draw time, which draw has moved
            // to the centre; until bounds are set, topPaint has no shader and uses its default
            // colour.
            topPaint.shader = LinearGradient(0F, 0F, (bounds.right - bounds.left).toFloat(), (bounds.bottom - bounds.top).toFloat(), topStartColor, topEndColor, Shader.TileMode.CLAMP)
        }
    }
}
