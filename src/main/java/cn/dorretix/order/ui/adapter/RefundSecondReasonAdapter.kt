/*
 * Shows a list of refund reasons as checkable rows and tracks which rows the user has ticked.
 * Selection is kept as row positions in selectPositions, and selectedReasons turns those positions
 * back into reasons. A row click adds or removes its position and then rebinds every row, so
 * checkboxes are always redrawn from that list. updateData replaces the reasons and drops all
 * selections, because old positions would point at the wrong entries.
 */
package cn.dorretix.order.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.order.databinding.OrderItemRefundReasonBinding
import cn.dorretix.order.model.RefundReason
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RefundSecondReasonAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    private val reasons = mutableListOf<RefundReason>()
    /**
     * Holds positions, not reasons, in the order they were ticked; a position is added only when
     * its box is unchecked, so it is not repeated.
     */
    val selectPositions = mutableListOf<Int>()

    /**
     * Sorted by position rather than by tick order: ticking rows 3 then 1 yields reasons[1],
     * reasons[3].
     */
    val selectedReasons: List<RefundReason>
        get() = selectPositions.sorted().map { reasons[it] }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            OrderItemRefundReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val viewBinding = holder.binding as OrderItemRefundReasonBinding
        val reason = reasons[position]
        val params = viewBinding.root.layoutParams as RecyclerView.LayoutParams
        // The first row gets a 10dp top gap and the last a 24dp bottom gap; middle rows reset both
        // to zero because recycled views keep earlier margins.
        when (position) {
            0 -> {
                params.topMargin = dp2px(BaseApp.sAppContext, 10)
            }
            itemCount-1 -> {
                params.bottomMargin = dp2px(BaseApp.sAppContext, 24)
            }
            else -> {
                params.topMargin = 0
                params.bottomMargin = 0
            }
        }
        viewBinding.root.layoutParams = params
        viewBinding.divider.visibility =
            if (position == itemCount - 1) View.GONE else View.VISIBLE
        viewBinding.cbReason.isChecked = selectPositions.contains(position)
        viewBinding.tvReason.text = reason.option
        viewBinding.tvLabelNeedChoose.visibility =
            if (reason.children?.isNotEmpty() == true) View.VISIBLE else View.GONE
        viewBinding.root.setOnClickListener {
            // The checkbox's current state decides the toggle; remove here takes the Int as an
            // element value, not as an index.
            if (viewBinding.cbReason.isChecked) {
                selectPositions.remove(position)
            } else {
                selectPositions.add(position)
            }
            // A full rebind redraws every checkbox from selectPositions.
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun updateData(data: List<RefundReason>) {
        reasons.clear()
        selectPositions.clear()
        this.reasons.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * No notify is sent, so rows keep showing their old check marks until they are next bound.
     */
    fun clearSelection(){
        selectPositions.clear()
    }
}
