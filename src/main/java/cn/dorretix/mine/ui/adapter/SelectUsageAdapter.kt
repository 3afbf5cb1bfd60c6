/*
 * Shows usages as rows with a name, a checkbox and a label icon, and keeps the picked ones in
 * selected. The icon is chosen from the usage id. A tap toggles the usage in selected and rebinds
 * that row so its checkbox follows. Assigning usages does not itself refresh the view.
 */
package cn.dorretix.mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.model.Usage
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemSelectUsageBinding

class SelectUsageAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    var usages: List<Usage> = emptyList()

    /**
     * Items sit here in the order they were tapped. contains and remove match items by the equals
     * of Usage.
     */
    val selected: MutableList<Usage> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            MineItemSelectUsageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = usages.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val usage = usages[position]
        (holder.binding as MineItemSelectUsageBinding).run {
            tvUsage.text = usage.name
            val isSelected = selected.contains(usage)
            cbUsage.isChecked = isSelected
            ivLabel.setImageResource(
                when (usage.id) {
                    1L -> R.drawable.mine_ic_label_usage_study
                    2L -> R.drawable.mine_ic_label_usage_work
                    3L -> R.drawable.mine_ic_label_usage_marriage
                    4L -> R.drawable.mine_ic_label_usage_visa
                    5L -> R.drawable.mine_ic_label_usage_family
                    6L -> R.drawable.mine_ic_label_usage_personal
                    else -> R.drawable.mine_ic_label_usage_else
                }
            )
            // The tap uses the isSelected from this bind. The rebind started by notifyItemChanged
            // gives the next tap the updated value.
            root.setOnClickListener {
                if (isSelected) {
                    selected.remove(usage)
                } else {
                    selected.add(usage)
                }
                notifyItemChanged(position)
            }
        }
    }
}
