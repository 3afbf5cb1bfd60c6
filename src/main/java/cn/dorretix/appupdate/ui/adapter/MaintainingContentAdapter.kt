/*
 * Shows a list of strings as centered TextViews built in code. The row at position 1 is drawn in
 * primary blue and every other row in the primary text color. updateData replaces the whole list
 * and redraws every row.
 */
package cn.dorretix.appupdate.ui.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.dorretix.appupdate.R
import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor

@SuppressLint("NotifyDataSetChanged")
class MaintainingContentAdapter :
    RecyclerView.Adapter<MaintainingContentAdapter.VH>() {

    private val contents: MutableList<String> = java.util.ArrayList()
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Both branches set the color, because a recycled view keeps whatever color it was last
        // given.
        fun bind(content: String, position: Int) {
            (itemView as TextView).run {
                text = content
                // Only the second row gets the highlight color.
                if (position == 1)
                    setTextColor(
                        itemView.context.refColor(R.color.base_blue_primary)
                    )
                else
                    setTextColor(
                        itemView.context.refColor(R.color.base_text_primary)
                    )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            TextView(parent.context).apply {
                textSize = 14f
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Adds 6 dp of spacing below each row, converted through the application
                    // context.
                    bottomMargin = BaseApp.sAppContext.dp2px(6)
                }
            }
        )

    override fun getItemCount(): Int = contents.size
    override fun onBindViewHolder(holder: VH, position: Int) =
        holder.bind(contents[position], position)

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * show only after another call.
     */
    fun updateData(data: List<String>) {
        contents.clear()
        contents.addAll(data)
        notifyDataSetChanged()
    }

}
