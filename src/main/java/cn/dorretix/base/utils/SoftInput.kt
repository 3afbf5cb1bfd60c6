/*
 * Two helpers driven by global layout callbacks on an activity's views: SoftInputListener reports
 * when the keyboard shows or hides, and SoftInputResize sets the content view's height to the
 * visible frame.
 */
package cn.dorretix.base.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * Tells when the soft keyboard opens or closes: it is taken as open while the window's visible
 * frame is more than a quarter shorter than the window.
 */
class SoftInputListener(activity: Activity) {
    private val root: View = activity.window.decorView
    private var visible = false
    private var onChange: ((Boolean) -> Unit)? = null

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            // Example: a window 2000px tall with the visible frame ending at 1400 leaves 600
            // hidden, which is more than 500, so the keyboard counts as open.
            val now = root.height - frame.bottom > root.height / 4
            // Only changes are reported, not every layout pass.
            if (now != visible) {
                visible = now
                onChange?.invoke(now)
            }
        }
    }

    /**
     * One listener at a time; a new one replaces the last.
     */
    fun setOnInputVisibleChange(listener: (visible: Boolean) -> Unit) {
        onChange = listener
    }
}

/**
 * Keeps the activity's content above the soft keyboard where the window does not resize for it:
 * the content's height follows the window's visible frame. Call it after setContentView.
 * @param immersive the content starts under the status bar, so it reaches from the window's top
 */
class SoftInputResize(activity: Activity, private val immersive: Boolean) {
    private val content: View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    private var usableHeight = 0

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect().also { content.getWindowVisibleDisplayFrame(it) }
            // With a frame top of 80 and a bottom of 1400, immersive gives 1400 and otherwise
            // 1320.
            val height = if (immersive) frame.bottom else frame.height()
            // Setting the height triggers another layout pass, and the equality check stops it
            // from resizing again.
            if (height != usableHeight) {
                usableHeight = height
                content.layoutParams.height = height
                content.requestLayout()
            }
        }
    }
}
