/*
 * Lists refund reasons, each with a check box, and keeps one chosen reason in selectedReason.
 * Tapping a row makes that reason the choice and rebinds every row, so only a row equal to it
 * shows as checked.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.module.order.databinding.OrderItemRefundReasonBinding

class RefundFirstReasonAdapter: BriefAdapter<RefundReason>() {

    var selectedReason: RefundReason? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return OrderItemRefundReasonBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: RefundReason, position: Int) {
        binding as OrderItemRefundReasonBinding
        binding.tvReason.text = item.option
        // The label shows only when the reason has sub-options. Null children count as none.
        binding.tvLabelNeedChoose.isVisible = item.children.orEmpty().isNotEmpty()
        binding.cbReason.isChecked = selectedReason == item
        // The last row has no divider. With 3 items, only position 2 hides it.
        binding.divider.isVisible = position != itemCount - 1
        binding.root.setOnClickListener {
            selectedReason = item
            notifyDataSetChanged()
        }
    }
}
