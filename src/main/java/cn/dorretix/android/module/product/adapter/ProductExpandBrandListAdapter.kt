/*
 * Renders brands as a list of tabs with one highlighted row: the highlighted row gets green bold
 * text and the logo from its "selected" scene image, and the other rows get black normal text and
 * the "default" scene logo. Each row click goes to the optional listener with the row view and its
 * adapter position. The highlight moves only when the caller calls setSelection, which rebinds
 * just the old and new rows. selectedPos starts at 0, so the first brand is highlighted until
 * then.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.bu.product.model.AllProductBrand
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemBrandTabBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductExpandBrandListAdapter(
    private val dataList: List<AllProductBrand>,
    val mOnItemClickListener: ((View, Int) -> Unit)?
): RecyclerView.Adapter<ProductExpandBrandListAdapter.BrandExpandViewHolder>() {
    /**
     * Index of the highlighted row, compared with each position in onBindViewHolder; a value
     * outside 0 until dataList.size highlights no row.
     */
    private var selectedPos = 0

    inner class BrandExpandViewHolder(val itemViewBinding: ProductItemBrandTabBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the listener gets the row's
                // current position, which can be RecyclerView.NO_POSITION (-1) while the holder is
                // being removed; the click does not move the highlight itself.
                mOnItemClickListener?.invoke(itemViewBinding.root, bindingAdapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandExpandViewHolder {
        val binding: ProductItemBrandTabBinding = ProductItemBrandTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrandExpandViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BrandExpandViewHolder, position: Int) {
        holder.itemViewBinding.tvBrandName.text = dataList[position].name
        holder.itemViewBinding.tvBrandName.setTextColor(
            ContextCompat.getColor(holder.itemViewBinding.getContext(), if (position == selectedPos) R.color.base_green_500 else R.color.base_black_900)
        )
        holder.itemViewBinding.tvBrandName.typeface =
            Typeface.defaultFromStyle(if (position == selectedPos) Typeface.BOLD else Typeface.NORMAL)

        // Picks the logo whose scene matches the selection state; if none matches or its url is
        // null, the placeholder logo is shown instead.
        dataList[position].images.firstOrNull {
            // Images are searched in list order and the first one with the wanted scene wins.
            it.scene == (if (position== selectedPos) "selected" else "default")
        }?.let {
            it.url?.let { url ->
                GlideUtils.loadImageWithPlaceholder(
                    holder.itemViewBinding.getContext(), url, holder.itemViewBinding.ivBrandLogo,
                    R.drawable.base_ic_place_holder_logo, R.drawable.base_ic_place_holder_logo
                )
            }
        } ?: holder.itemViewBinding.ivBrandLogo.setImageResource(R.drawable.base_ic_place_holder_logo)
    }

    fun setSelection(position: Int) {
        // Selecting the row that is already highlighted does nothing and triggers no rebind.
        if (selectedPos == position) {
            return
        }
        // Both rows are only marked for rebinding here and bind later with the new selectedPos, so
        // moving from 0 to 3 redraws row 0 as black with its default logo and row 3 as green with
        // its selected logo.
        notifyItemChanged(selectedPos)
        selectedPos = position
        notifyItemChanged(selectedPos)
    }
}
