/*
 * Full-screen dialog that closes when its background is tapped. A FrameLayout that fills the
 * window is the real content view, and the setContentView overrides add the caller's views into
 * it. Those views are marked clickable, so taps on them are consumed and do not reach the
 * container's dismiss handler. Subclasses can also reach the container directly.
 */
package cn.dorretix.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import cn.dorretix.base.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 点击外部退出的全屏弹窗
 */
open class FullScreenDialog(context: Context) : Dialog(context, R.style.base_Dialog_Fullscreen) {

    protected var container = FrameLayout(context)

    init {
        container.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Calls super directly; the overrides below would add the container into itself.
        super.setContentView(container, WindowManager.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Sets the window to fill the screen, so the tap-to-dismiss area covers all of it.
        window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(view: View) {
        view.isClickable = true
        container.addView(view)
    }

    override fun setContentView(layoutResId: Int) {
        // Inflated with container as parent but not attached, so the layout params come from the
        // container before addView.
        LayoutInflater.from(context).inflate(layoutResId, container, false).apply {
            isClickable = true
            container.addView(this)
        }
    }


}
