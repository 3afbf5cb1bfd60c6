/*
 * Measures soft-keyboard height by showing a zero-width, full-height, untouchable popup whose
 * window resizes with the input method, then comparing its visible frame with the tallest one
 * seen. The popup is shown from a post on the decor view, after the activity window is attached.
 * It watches the activity lifecycle and tears itself down on destroy.
 */
package cn.dorretix.base.utils

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Invisible full-height popup that resizes with the soft keyboard and
 * reports how much of the window the keyboard covers.
 */
class InputHeightListener(
    private val activity: AppCompatActivity
) : PopupWindow(activity),
    ViewTreeObserver.OnGlobalLayoutListener,
    LifecycleObserver {
    private val rootView: View = View(activity)
    /**
     * Largest visible-frame bottom seen so far, taken as the keyboard-closed height.
     */
    private var heightMax = 0

    var onHeightChanged: ((heightDiff: Int) -> Unit)? = null

    init {
        contentView = rootView
        isTouchable = false
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        setBackgroundDrawable(ColorDrawable(0))
        this.width = 0
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        this.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        if (!isShowing) {
            val decorView = activity.window.decorView
            decorView.post {
                showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Closes the popup and detaches the listener and observer when the activity is destroyed.
        dismiss()
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.lifecycle.removeObserver(this)
    }

    /**
     * With heightMax 2000 and a visible bottom of 1200 once the keyboard opens, heightDiff is 800;
     * when it closes the bottom returns to 2000 and 0 is reported. The callback runs on every
     * layout pass, even when the value has not changed.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        if (r.bottom > heightMax) {
            heightMax = r.bottom
        }
        val heightDiff = heightMax - r.bottom
        onHeightChanged?.invoke(heightDiff)
    }
}
