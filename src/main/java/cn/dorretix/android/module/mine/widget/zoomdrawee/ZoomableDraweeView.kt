/*
 * Draws a Fresco drawee through an extra matrix that touch gestures change. onTouchEvent feeds the
 * scale detector, whose onScale post-scales the matrix around the pinch focus, and it turns
 * single-finger moves into post-translations. Both paths go through transform, which changes the
 * shared matrix and invalidates the view. onDraw concatenates the matrix before the normal
 * drawing, and onLayout and onDraw refresh the view and image bounds kept for callers.
 */
package cn.dorretix.android.module.mine.widget.zoomdrawee

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A drawee the user pinches to zoom and drags to pan; the zoom and pan are one matrix drawn over the
 * image's own fit, so drawing the view (e.g. drawToBitmap) gives what is on screen.
 */
class ZoomableDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleDraweeView(context, attrs) {

    class ZoomableController {
        /** Zoom and pan, in view pixels. */
        val transform = Matrix()
    }

    val zoomableController = ZoomableController()

    /** Where the fitted image lies in the view before the zoom. */
    val mImageBounds = RectF()

    /** The view's own rectangle. */
    val mViewBounds = RectF()

    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scale factors multiply, so two steps of 1.1 give 1.21, and the focus point stays
            // fixed on screen.
            transform { it.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY) }
            return true
        }
    })

    /** Changes the zoom matrix and redraws. */
    fun transform(block: (Matrix) -> Unit) {
        block(zoomableController.transform)
        // A redraw is enough because the matrix is applied in onDraw, not to the drawee's
        // hierarchy.
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bounds are refreshed after every layout, because the view size feeds mViewBounds.
        updateBounds()
    }

    private fun updateBounds() {
        mViewBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // getActualImageBounds writes into the reused RectF, so no rectangle is allocated per
        // frame.
        hierarchy.getActualImageBounds(mImageBounds)
    }

    override fun onDraw(canvas: Canvas) {
        // The image's bounds change once it has loaded.
        updateBounds()
        // Restoring to the saved count keeps the matrix from affecting anything drawn on this
        // canvas afterwards.
        val count = canvas.save()
        canvas.concat(zoomableController.transform)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // When the lifted pointer is index 0, the remaining finger is index 1. In every
                // other case index 0 is still down. Either way the pan restarts from a finger that
                // is still on screen, so the next move does not jump.
                val i = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
            }
            MotionEvent.ACTION_MOVE -> {
                // Panning is skipped during a pinch or while several fingers are down. lastX and
                // lastY still follow the first pointer, so the pan resumes without a jump.
                if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    val dx = event.x - lastX
                    val dy = event.y - lastY
                    transform { it.postTranslate(dx, dy) }
                }
                lastX = event.x
                lastY = event.y
            }
        }
        // Returning true claims the whole gesture, so the later move and up events keep arriving
        // here.
        return true
    }
}
