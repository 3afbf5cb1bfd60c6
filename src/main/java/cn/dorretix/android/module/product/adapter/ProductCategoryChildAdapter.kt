/*
 * Lists second-level category names with one highlighted row and reports row taps to the supplied
 * listener. refreshData swaps in the whole list. setSelection moves the highlight by redrawing
 * only the old and new rows, and onBindViewHolder marks a row selected when its position equals
 * selectedPos. A tap does not move the highlight by itself, so the caller decides whether to call
 * setSelection.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.bu.product.model.AllProductCategory
import cn.dorretix.android.module.product.databinding.ProductItemCategoryChildBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 二级菜单
 */
class ProductCategoryChildAdapter(
    private val dataList: ArrayList<AllProductCategory> = ArrayList(),
    val mOnItemClickListener: ((View, Int) -> Unit)?
) : RecyclerView.Adapter<ProductCategoryChildAdapter.LinkageListViewHolder>() {
    /**
     * Starts at row 0, and refreshData leaves it unchanged even if the new list is shorter.
     */
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkageListViewHolder {
        val binding =
            ProductItemCategoryChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LinkageListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: LinkageListViewHolder, position: Int) {
        holder.itemView.isSelected = position == selectedPos
        holder.itemViewBinding.tvCategoryChildTitle.text = dataList[position].name
    }

    fun setSelection(position: Int) {
        var position = position
        // Clamps into range: with 5 rows, 7 becomes 4 and -2 becomes 0, and with an empty list the
        // first check gives -1, which the second check brings back to 0.
        if (position >= dataList.size) position = dataList.size - 1
        if (position < 0) position = 0
        if (selectedPos == position) return
        //刷新原来选中的条目
        notifyItemChanged(selectedPos)
        selectedPos = position
        //刷新要选中的条目
        notifyItemChanged(selectedPos)
    }

    fun refreshData(newDataList: List<AllProductCategory>) {
        dataList.clear()
        if (newDataList.isNotEmpty()) {
            dataList.addAll(newDataList)
        }
        notifyDataSetChanged()
    }

    inner class LinkageListViewHolder(val itemViewBinding: ProductItemCategoryChildBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        init {
            itemView.setOnClickListener { view ->
                mOnItemClickListener?.invoke(itemViewBinding.root, bindingAdapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

}
