/*
 * Shows a full-screen guide overlay by placing guideView in a PopupWindow at the top-left of
 * sceneRootView's window over a translucent dark background. A tap anywhere on the guide closes
 * it, runs the caller's block and reports the click to Sensors analytics.
 */
package cn.dorretix.android.base.ui.ext

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import cn.dorretix.android.base.BaseApp

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

fun showGuide(
    sceneRootView: View,
    guideView: View,
    block: () -> Unit
): PopupWindow {
    val context = BaseApp.APP_CONTEXT
    val pw = PopupWindow(context)
    pw.isOutsideTouchable = false
    pw.width = ViewGroup.LayoutParams.MATCH_PARENT
    pw.height = ViewGroup.LayoutParams.MATCH_PARENT
    pw.contentView = guideView
    pw.setBackgroundDrawable(ColorDrawable(Color.parseColor("#59000000")))
    // With clipping off, the match-parent window may extend past the screen bounds and cover the
    // system bar areas.
    pw.isClippingEnabled = false
    guideView.setOnClickListener {
        // The popup is dismissed before block runs, so block sees the overlay already closed.
        pw.dismiss()
        block()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    pw.showAtLocation(sceneRootView, Gravity.NO_GRAVITY, 0, 0)
    return pw
}
