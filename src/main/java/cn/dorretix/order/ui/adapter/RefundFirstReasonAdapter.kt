/*
 * Shows first-level refund reasons as a single-choice list. Each row shows the reason's option, a
 * label when it has children, and a checkbox ticked when the reason equals selectedReason. Tapping
 * a row stores that reason and redraws every row, which moves the tick. Row margins and the
 * divider depend on position. updateData replaces the reasons but leaves selectedReason as it was.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.order.databinding.OrderItemRefundReasonBinding
import cn.dorretix.order.model.RefundReason

internal class RefundFirstReasonAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    private val reasons = mutableListOf<RefundReason>()

    var selectedReason: RefundReason? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            OrderItemRefundReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = reasons.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as OrderItemRefundReasonBinding
        val reason = reasons[position]
        with(binding.root) {
            val params = layoutParams as RecyclerView.LayoutParams
            // The first row gets a 10dp top margin and the last a 24dp bottom margin; middle rows
            // are reset to zero because holders are reused. With a single reason, only the first
            // branch runs.
            if (position == 0) {
                params.topMargin = context.dp2px(10f)
                layoutParams = params
            } else if (position == itemCount - 1) {
                params.bottomMargin = context.dp2px(24f)
                layoutParams = params
            } else {
                params.topMargin = 0
                params.bottomMargin = 0
                layoutParams = params
            }

            // itemCount here is the adapter's count, so only the last row hides its divider.
            binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            binding.tvReason.text = reason.option
            binding.tvLabelNeedChoose.visibility =
                if (reason.children.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.cbReason.isChecked = selectedReason == reason
            binding.root.setOnClickListener {
                selectedReason = reason
                notifyDataSetChanged()
            }
        }

    }

    fun updateData(data: List<RefundReason>) {
        reasons.clear()
        reasons.addAll(data)
        notifyDataSetChanged()
    }

}
