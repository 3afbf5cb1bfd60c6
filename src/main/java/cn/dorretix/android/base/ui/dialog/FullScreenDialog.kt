/*
 * Shows a dialog whose window fills the screen, with a transparent status bar and a white
 * navigation bar. A full-size FrameLayout holds the content. Each content view added through
 * setContentView is made clickable, so taps on it stay with it. Taps on the rest of the container
 * dismiss the dialog when it is cancellable. setCancelable keeps the flag that the container click
 * reads.
 */
package cn.dorretix.android.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class FullScreenDialog(context: Context) : Dialog(context) {
    /**
     * Subclasses can inflate child layouts against this container to get matching layout params.
     */
    var container = FrameLayout(context)
    private var isDialogCancelable: Boolean = true

    init {
        container.setOnClickListener {
            if (isDialogCancelable) {
                dismiss()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // super is called because the final override below would add the container into itself.
        super.setContentView(
            container,
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setLayout(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            navigationBarColor = Color.WHITE
            statusBarColor = Color.TRANSPARENT
        }
    }

    final override fun setContentView(view: View) {
        // A clickable child consumes its own taps, so they never reach the container's dismiss
        // listener.
        view.isClickable = true
        container.addView(view)
    }

    override fun setContentView(layoutResID: Int) {
        // Inflating with container as root adds the view and returns the container, so the
        // newly added child is what is made clickable.
        View.inflate(context, layoutResID, container)
        container.getChildAt(container.childCount - 1).isClickable = true
    }

    override fun setCancelable(flag: Boolean) {
        // Stored locally as well, so the container's click listener can check it.
        isDialogCancelable = flag
        super.setCancelable(flag)
    }

}
