package cn.dorretix.booking.ui.activity

import android.view.View
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

/**
 * Click handler that dismisses a dialog held in a shared Ref holder, so the dialog can be assigned
 * after this listener is built.
 */
internal class SelectDateDismissListener(
    private val dialog: Ref.ObjectRef<BaseAlertDialog?>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder must contain a dialog by click time, or !! throws.
        this.dialog.element!!.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
