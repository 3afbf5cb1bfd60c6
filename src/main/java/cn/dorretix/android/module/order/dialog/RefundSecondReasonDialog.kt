/*
 * Full-screen multi-select picker for refund reasons. setReasonData loads the list. Confirm
 * dismisses the dialog and sends adapter.selectedReasons to onConfirmBtnClick. clearSelection
 * resets the adapter's choices without reloading the list.
 */
package cn.dorretix.android.module.order.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.module.order.adapter.RefundSecondReasonAdapter
import cn.dorretix.android.module.order.databinding.OrderDialogRefundSecondReasonBinding

class RefundSecondReasonDialog(context: Context) : FullScreenDialog(context) {

    private val binding = OrderDialogRefundSecondReasonBinding.inflate(layoutInflater, container, false)

    private val adapter = RefundSecondReasonAdapter()

    /**
     * Gets a list instead of a single reason; whether it can be empty is decided by the adapter.
     */
    var onConfirmBtnClick: ((List<RefundReason>) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.rvReasons.adapter = adapter

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            dismiss()
            onConfirmBtnClick?.invoke(adapter.selectedReasons)
        }
    }

    fun setReasonData(list: List<RefundReason>) {
        adapter.replace(list)
    }

    /**
     * Lets a caller reset choices while keeping the loaded reasons.
     */
    fun clearSelection() {
        adapter.clearSelection()
    }
}
