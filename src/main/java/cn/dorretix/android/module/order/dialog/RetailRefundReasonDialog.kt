/*
 * Full-screen single-choice refund reason picker. It reuses RefundFirstReasonAdapter with its own
 * layout and has no tips logic. setData loads the reasons. Confirm dismisses the dialog, then
 * passes the possibly null adapter.selectedReason to onConfirmBtnClick.
 */
package cn.dorretix.android.module.order.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.module.order.adapter.RefundFirstReasonAdapter
import cn.dorretix.android.module.order.databinding.OrderDialogRetailRefundReasonBinding

class RetailRefundReasonDialog(context: Context) : FullScreenDialog(context) {

    private val binding = OrderDialogRetailRefundReasonBinding.inflate(layoutInflater, container, false)

    private val adapter = RefundFirstReasonAdapter()

    var onConfirmBtnClick: ((RefundReason?) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            dismiss()
            onConfirmBtnClick?.invoke(adapter.selectedReason)
        }

        // Attached after the listeners. This order is harmless because neither listener runs
        // during init.
        binding.rvReasons.adapter = adapter
    }

    fun setData(list: List<RefundReason>) {
        adapter.replace(list)
    }
}
