/*
 * Text link that pushes RefundRuleScene on the adapter's scene, with optional color and an
 * underline flag.
 */
package cn.dorretix.android.module.product.adapter

import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.dorretix.android.module.product.scene.RefundRuleScene
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class RefundRuleSpan(
    private val linkColor: Int?,
    private val underline: Boolean,
    private val adapter: SubmitOrderAdapter
) : ClickableSpan() {

    private var lastClickTime: Long = 0

    override fun onClick(widget: View) {
        // The stamp updates on every tap, so taps at 0, 600 and 1200 ms push at most once, at 0.
        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
            adapter.scene.push(RefundRuleScene::class.java)
        }
        lastClickTime = SystemClock.elapsedRealtime()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // A null linkColor keeps the paint's own link color.
        ds.color = linkColor ?: ds.linkColor
        ds.isUnderlineText = underline
    }
}
