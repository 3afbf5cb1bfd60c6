/*
 * Lets the user pick several second-level refund reasons and hands the list to onConfirmClick. The
 * adapter keeps the selections, and the submit and close buttons both read them. Either button
 * dismisses when the list is empty and otherwise passes the selections on without dismissing.
 * updateFirstReasons loads the reasons, and clearSelection resets the choices through the adapter.
 */
package cn.dorretix.order.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.order.databinding.OrderDialogRefundSecondReasonBinding
import cn.dorretix.order.model.RefundReason
import cn.dorretix.order.ui.adapter.RefundSecondReasonAdapter

/**
 * cn.dorretix.order.ui.dialog
 *
 * ╔
 * ⋮                         退单二级原因弹窗
 * ╚
 *
 */
typealias OnReasonsConfirmClick = (List<RefundReason>) -> Unit

class RefundSecondReasonDialog(context: Context) : FullScreenDialog(context) {

    /**
     * Declared lateinit but assigned first thing in init, so it is set before any other member
     * reads it.
     */
    private lateinit var binding: OrderDialogRefundSecondReasonBinding

    private val refundSecondReasonAdapter: RefundSecondReasonAdapter

    /**
     * Receives the adapter's current selection list, and dismissing is left to the caller.
     */
    var onConfirmClick: OnReasonsConfirmClick? = null

    init {
        binding = OrderDialogRefundSecondReasonBinding.inflate(layoutInflater, container, false)
        setContentView(binding.root)
        refundSecondReasonAdapter = RefundSecondReasonAdapter()
        with(binding.rvReasons) {
            layoutManager = LinearLayoutManager(context)
            adapter = refundSecondReasonAdapter
        }

        binding.btnSubmit.setOnClickListener {
            // An empty selection only closes the dialog.
            if (refundSecondReasonAdapter.selectedReasons.isEmpty()) {
                dismiss()
            } else {
                onConfirmClick?.invoke(refundSecondReasonAdapter.selectedReasons)
            }
        }

        // Uses the same logic as the submit button, so closing with selections still fires the
        // callback.
        binding.ibClose.setOnClickListener {
            if (refundSecondReasonAdapter.selectedReasons.isEmpty()) {
                dismiss()
            } else {
                onConfirmClick?.invoke(refundSecondReasonAdapter.selectedReasons)
            }
        }
    }

    fun updateFirstReasons(data: List<RefundReason>) {
        refundSecondReasonAdapter.updateData(data)
    }

    /**
     * Hands the reset to the adapter, whose selectedReasons both buttons read.
     */
    fun clearSelection() {
        refundSecondReasonAdapter.clearSelection()
    }

}
