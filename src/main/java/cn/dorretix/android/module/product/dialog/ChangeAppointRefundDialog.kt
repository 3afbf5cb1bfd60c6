/*
 * Shows a full-screen dialog with the given content and appointment time; cancel only closes it,
 * while confirm closes it and then runs onConfirmClick.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductDialogChangeAppointRefundBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ChangeAppointRefundDialog(
    context: Context,
    content: String,
    appointTime: String
) : FullScreenDialog(context) {

    /**
     * Inflated without attaching to container; the view is attached only by setContentView in
     * init.
     */
    private val binding = ProductDialogChangeAppointRefundBinding.inflate(layoutInflater, container, false)

    /**
     * Read only when confirm is tapped, so it can be set after construction; null makes confirm
     * just close the dialog.
     */
    var onConfirmClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.tvContent.text = content
        binding.tvAppointTime.text = binding.context.resString(R.string.product_appoint_time, appointTime)
        binding.btnCancel.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.btnConfirm.setOnClickListener { view ->
            dismiss()
            // Invoked after dismiss(), before the click is tracked.
            onConfirmClick?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
