/*
 * Leaves the content where FrameLayout puts it and places the menus outside the bounds; dragging
 * changes the layout's own scrollX, which slides everything sideways.
 */
package cn.dorretix.android.base.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose content (the first child) can be dragged sideways to show the SwipeMenuView
 * laid out left or right of it.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f

    private fun menu(index: Int) = (if (childCount > index) getChildAt(index) else null) as? SwipeMenuView

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Child 1 is placed just left of the view and child 2 just right of it, each only when it
        // is a SwipeMenuView.
        menu(1)?.let { it.layout(-it.measuredWidth, 0, 0, it.measuredHeight) }
        menu(2)?.let { it.layout(width, 0, width + it.measuredWidth, it.measuredHeight) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) downX = ev.x
        lastX = ev.x
        // Intercepts once the finger has moved more than the touch slop sideways from the down
        // point.
        return ev.action == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > touchSlop
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE) {
            val min = -(menu(1)?.width ?: 0)
            val max = menu(2)?.width ?: 0
            // Moving the finger left scrolls right: with only a 200 px right menu, scrollX stays
            // in [0, 200], and a 30 px leftward move adds 30.
            scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(min, max), 0)
        }
        lastX = ev.x
        return true
    }
}
