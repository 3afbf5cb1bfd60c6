/*
 * Clips every draw of an image view to a rounded rectangle with 4dp corners.
 */
package cn.dorretix.android.service.album.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to rounded corners. */
class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /**
     * 4dp converted to pixels: 8px at density 2.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // The path is reused, so reset clears the previous frame's shape before the current size
        // is added.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        // Clipping before super.onDraw makes the drawable itself keep to the corners.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
