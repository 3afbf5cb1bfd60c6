/*
 * Dismisses whatever dialog the shared reference holds at click time, if any, then reports the
 * click to Sensors Data tracking.
 */
package cn.dorretix.booking.ui.activity

import android.app.Dialog
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

internal class SelectDateActivityCheckCouponUsableListener(
    private val dialog: Ref.ObjectRef<Dialog?>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.element?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
