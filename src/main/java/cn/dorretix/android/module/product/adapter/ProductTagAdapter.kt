/*
 * Shows each Tag name in a RecyclerView list and highlights one selected row. onBindViewHolder
 * colours the row at selectedPos green and marks it selected, and colours all others black, so
 * setSelection only needs to rebind the old and new rows. Taps and long presses go to an optional
 * OnItemClickListener with the holder's current adapter position. Taps are also reported to the
 * Sensors Data click tracker.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.bu.product.model.Tag
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemTagBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductTagAdapter(val data: List<Tag>) :
    RecyclerView.Adapter<ProductTagAdapter.MyViewHolder>() {
    /**
     * Starts at 0, so the first tag is highlighted before any setSelection call.
     */
    private var selectedPos = 0
    private val dataLists = ArrayList<String>()
    private var mOnItemClickListener: OnItemClickListener? = null
    inner class MyViewHolder(val binding: ProductItemTagBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ProductItemTagBinding = ProductItemTagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.tvTagName.text = data[position].name
        if (selectedPos == position) {
            holder.binding.tvTagName.apply {
                setTextColor(ContextCompat.getColor(context, R.color.base_green_500))
                isSelected = true
            }
        } else {
            holder.binding.tvTagName.apply {
                setTextColor(Color.BLACK)
                isSelected = false
            }
        }
        // A new listener is set on every bind, and the position is read when the tap happens
        // rather than captured here.
        holder.itemView.setOnClickListener { v ->
            if (null != mOnItemClickListener) {
                mOnItemClickListener?.onItemClick(holder.itemView, holder.absoluteAdapterPosition)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener?.onItemLongClick(
                        holder.itemView, holder.absoluteAdapterPosition
                    )
                }
                // Consumes the long press even when no listener is set, so a normal click is not
                // also fired.
                return true
            }
        })

    }

    override fun getItemCount() = data.size

    /**
     * Example: with selectedPos at 0, setSelection(2) rebinds row 0 black and row 2 green. Calling
     * it again with 2 returns early and redraws nothing.
     */
    fun setSelection(position: Int) {
        if (selectedPos == position) return
        notifyItemChanged(selectedPos)
        selectedPos = position
        notifyItemChanged(selectedPos)
    }

    /**
     * Null or empty input leaves dataLists empty, and every row is rebound in either case.
     */
    fun setNewData(newData: List<String>?) {
        dataLists.clear()
        if (newData != null && !newData.isEmpty()) {
            dataLists.addAll(newData)
        }
        notifyDataSetChanged()
    }

    fun addData(datas: List<String>?) {
        datas?.let {
            if (!it.isEmpty()) {
                dataLists.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    fun clearData() {
        dataLists.clear()
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    /**
     * Passing null removes the listener, after which taps only reach the tracker.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }
}
