/*
 * Shows refund reasons as a multi-select checkbox list that records the selected row positions
 * rather than the items themselves. A row click toggles its position and rebinds every row, and
 * selectedReasons maps the stored positions back to items.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.module.order.databinding.OrderItemRefundReasonBinding

class RefundSecondReasonAdapter : BriefAdapter<RefundReason>() {

    /**
     * Holds indices into data, not items, so a position chosen before the data changes maps to
     * whatever item is at that index afterwards.
     */
    private val selectPositions = mutableListOf<Int>()

    override fun createBind(viewType: Int): (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ViewBinding =
        OrderItemRefundReasonBinding::inflate

    override fun bind(binding: ViewBinding, item: RefundReason, position: Int) {
        (binding as OrderItemRefundReasonBinding).run {
            // Only the last row hides its divider: with 3 items, rows 0 and 1 show it and row 2
            // does not.
            divider.visibility = if (position != itemCount - 1) View.VISIBLE else View.GONE

            tvLabelNeedChoose.visibility = View.GONE

            cbReason.isChecked = selectPositions.contains(position)

            tvReason.text = item.option

            root.setOnClickListener {
                // The checkbox was set from selectPositions during bind, so its state mirrors
                // membership; notifyDataSetChanged then re-runs bind so the checkbox redraws.
                if (cbReason.isChecked) selectPositions.remove(position)
                else selectPositions.add(position)

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sorting returns reasons in list order, not click order: clicking rows 2 then 0 gives
     * data[0], data[2]. Each read builds a new list.
     */
    val selectedReasons: MutableList<RefundReason>
        get() = selectPositions
            .sorted()
            .map { data[it] }
            .toMutableList()

    fun clearSelection() {
        selectPositions.clear()
        selectedReasons.clear()
    }
}
