/*
 * Resizes a scene's root view so the content above the soft keyboard stays visible. On each global
 * layout pass it measures the window's visible frame, and when that height changes it sets the
 * root's layout height to the visible height plus the status bar, or back to the height seen on
 * the first pass. The instance adds itself to the scene's lifecycle, which keeps it referenced.
 * Resume and stop add and remove the layout listener, and destroy removes the observer.
 */
package cn.dorretix.android.base.ui.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.scene.BaseScene

class SoftInputResizer private constructor(
    private val rootView: View,
    private val lifecycle: Lifecycle
) : LifecycleObserver {
    /**
     * Starts at 0, so the first pass with a non-zero visible height goes through the resize
     * branch.
     */
    private var usableHeightPrevious = 0
    private var isFirst = true
    /**
     * Root height from the first layout pass, restored whenever the keyboard is judged hidden.
     */
    private var contentHeight = 0
    private val layoutObserver = ViewTreeObserver.OnGlobalLayoutListener {
        if (isFirst) {
            contentHeight = rootView.height
            isFirst = false
        }
        possiblyResizeChildOfContent()
    }

    private val statusBarHeight: Int = BaseApp.STATUS_HEIGHT
    private val layoutParams: ViewGroup.LayoutParams

    init {
        lifecycle.addObserver(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            if (isFirst) {
                contentHeight = rootView.height
                isFirst = false
            }
            possiblyResizeChildOfContent()
        }
        layoutParams = rootView.layoutParams
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutObserver)
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val sysWindowHeight = rootView.rootView.height
            val heightDifference = sysWindowHeight - usableHeightNow
            // A gap over a quarter of the window counts as the keyboard showing. With a 2000 px
            // window and 1200 px visible, 800 > 500, so the height becomes 1200 plus the status
            // bar height; with 1900 visible the gap is 100, so contentHeight is restored.
            if (heightDifference > sysWindowHeight / 4) {
                layoutParams.height = (sysWindowHeight - heightDifference) + statusBarHeight
            } else {
                layoutParams.height = contentHeight
            }
            rootView.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        return (rect.bottom - rect.top)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }


    companion object {
        /**
         * 解决Activity中软键盘遮挡底部View的问题
         */
        fun observe(scene: BaseScene) {
            SoftInputResizer(scene.view, scene.lifecycle)
        }
    }
}
