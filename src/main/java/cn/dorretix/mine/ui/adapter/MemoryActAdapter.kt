/*
 * Shows a list of member activities, each row giving the activity's title, its formatted points
 * and a button that reflects whether the activity is received. Assigning acts redraws every row.
 * Tapping the button of an unreceived activity opens ProfileActivity only when the activity's
 * extend has type COMPLETE_INFO.
 */
package cn.dorretix.mine.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemMemoryActBinding
import cn.dorretix.mine.model.MemberAct
import cn.dorretix.mine.ui.activity.ProfileActivity

class MemoryActAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Each assignment rebinds all rows through notifyDataSetChanged, so a new list shows without
     * any other call.
     */
    var acts: List<MemberAct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        val binding = MineItemMemoryActBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingVH(binding)
    }

    override fun getItemCount() = acts.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val act = acts[position]
        (holder.binding as MineItemMemoryActBinding).run {
            tvActName.text = act.title
            tvPoints.text = root.context.refString(R.string.mine_format_act_memory_points, act.points)
            btnToDo.isEnabled = !act.isReceived
            btnToDo.text = if (act.isReceived) "已完成" else "未完成"

            btnToDo.setOnClickListener {
                // This check repeats the disabled state of the button. When extend is null, or its
                // type is anything but COMPLETE_INFO, a tap does nothing.
                if (act.isReceived) return@setOnClickListener
                act.extend?.let {
                    when (it.type) {
                        MemberAct.Type.COMPLETE_INFO -> root.context.navActivity(ProfileActivity::class.java)
                        else -> {}
                    }
                }
            }
        }
    }

}
