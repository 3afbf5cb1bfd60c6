/*
 * Full-screen picker for one refund reason. setReasonData loads the list into the adapter and may
 * reveal the tips. Close only dismisses the dialog. Confirm dismisses it and then passes
 * adapter.selectedReason, which can be null, to onConfirmBtnClick.
 */
package cn.dorretix.android.module.order.dialog

import android.content.Context
import android.view.View
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.module.order.adapter.RefundFirstReasonAdapter
import cn.dorretix.android.module.order.databinding.OrderDialogRefundFirstReasonBinding

class RefundFirstReasonDialog(context: Context) : FullScreenDialog(context) {

    private val binding = OrderDialogRefundFirstReasonBinding.inflate(layoutInflater, container, false)

    private val adapter = RefundFirstReasonAdapter()

    var onConfirmBtnClick: ((RefundReason?) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.rvReasons.adapter = adapter

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            dismiss()
            // Runs after dismiss, with whatever the adapter holds as selected at the moment of the
            // tap.
            onConfirmBtnClick?.invoke(adapter.selectedReason)
        }
    }

    fun setReasonData(list: List<RefundReason>) {
        adapter.replace(list)
        // show the tips only when some reason has sub reasons
        if (list.any { it.children != null }) {
            // Only ever set to VISIBLE here. Nothing hides the tips again, so once shown they stay
            // shown on later calls, and an empty list leaves them unchanged.
            binding.ivTips.visibility = View.VISIBLE
            binding.tvTips.visibility = View.VISIBLE
        }
    }
}
