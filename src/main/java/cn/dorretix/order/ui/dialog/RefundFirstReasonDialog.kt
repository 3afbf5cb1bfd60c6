/*
 * Lets the user pick one first-level refund reason from a list and hands it to onConfirmClick. The
 * adapter holds the selection, and the submit and close buttons both read it. With nothing chosen,
 * either button dismisses the dialog; otherwise it passes the reason on without dismissing.
 * updateFirstReasons fills the list.
 */
package cn.dorretix.order.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.order.databinding.OrderDialogRefundFirstReasonBinding
import cn.dorretix.order.model.RefundReason
import cn.dorretix.order.ui.adapter.RefundFirstReasonAdapter

/**
 * cn.dorretix.order.ui.dialog
 *
 * ╔
 * ⋮                         退单一级原因弹窗
 * ╚
 *
 */
typealias OnConfirmClick = (RefundReason) -> Unit

class RefundFirstReasonDialog(context: Context) : FullScreenDialog(context) {

    private val binding: OrderDialogRefundFirstReasonBinding =
        OrderDialogRefundFirstReasonBinding.inflate(layoutInflater, container, false)

    private val refundFirstReasonAdapter: RefundFirstReasonAdapter

    /**
     * Receives the selected reason, and the caller decides whether to dismiss.
     */
    var onConfirmClick: OnConfirmClick? = null

    init {
        setContentView(binding.root)
        refundFirstReasonAdapter = RefundFirstReasonAdapter()
        with(binding.rvReasons) {
            layoutManager = LinearLayoutManager(context)
            adapter = refundFirstReasonAdapter
        }

        binding.btnSubmit.setOnClickListener {
            // With no reason selected, tapping submit only closes the dialog.
            if (refundFirstReasonAdapter.selectedReason == null) {
                dismiss()
            } else {
                onConfirmClick?.invoke(refundFirstReasonAdapter.selectedReason!!)
            }
        }

        // Behaves the same as the submit button, so closing with a reason selected still fires the
        // callback.
        binding.ibClose.setOnClickListener {
            if (refundFirstReasonAdapter.selectedReason == null) {
                dismiss()
            } else {
                onConfirmClick?.invoke(refundFirstReasonAdapter.selectedReason!!)
            }
        }
    }

    fun updateFirstReasons(data: List<RefundReason>) {
        refundFirstReasonAdapter.updateData(data)
    }

}
