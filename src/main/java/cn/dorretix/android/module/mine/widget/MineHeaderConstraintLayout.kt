/*
 * Lets horizontal swipes that start over the assigned pager reach it, even though the touch first
 * goes to this header. On ACTION_DOWN it records the start point, whether the touch is inside the
 * pager and a copy of the down event. When a move goes far enough sideways, it intercepts the
 * gesture, and onTouchEvent then feeds the saved down event and each later event to the pager.
 * Nothing is redirected until pager is set.
 */
package cn.dorretix.android.module.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class MineHeaderConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
  var pager: ViewPager2? = null
  private var touchStartX = 0f
  private var touchStartY = 0f
  private var isTouchPager = false
  private var downEvent: MotionEvent? = null

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        touchStartX = ev.rawX
        touchStartY = ev.rawY
        isTouchPager = isTouchPager(ev)
        downEvent = MotionEvent.obtainNoHistory(ev)
      }
      MotionEvent.ACTION_UP -> {
        touchStartX = 0f
        touchStartY = 0f
        isTouchPager = false
      }
      MotionEvent.ACTION_MOVE -> {
        val dX = abs(ev.rawX - touchStartX)
        val dY = abs(ev.rawY - touchStartY)
        // For example, a start at (100,100) and a move to (130,110) give dX 30 and dY 10, so the
        // gesture is intercepted if it began on the pager.
        if (dX > dY && dX > 20 && isTouchPager) {
          return true
        }
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return if (isTouchPager) {
      // The pager never received the original down event, so it is replayed once before the first
      // forwarded event; clearing downEvent prevents sending it again.
      downEvent?.let {
        pager?.dispatchTouchEvent(it)
        downEvent = null
      }
      pager?.dispatchTouchEvent(event)
      false
    } else {
      super.onTouchEvent(event)
    }
  }

  /**
   * Local x and y are compared with the pager's bounds, which are relative to its parent, so the
   * test only lines up when the pager is a direct child. Touches exactly on an edge count as
   * outside.
   */
  private fun isTouchPager(ev: MotionEvent): Boolean {
    val view = pager ?: return false
    val x = ev.x
    val y = ev.y
    return x > view.left && x < view.right &&
        y > view.top && y < view.bottom
  }
}
