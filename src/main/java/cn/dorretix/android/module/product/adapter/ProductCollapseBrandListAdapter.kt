/*
 * Shows brand rows and highlights one of them, the row at selectedPos. onBindViewHolder reads the
 * name and images from dataList and styles each row by comparing its position with selectedPos.
 * setSelection moves that index and rebinds only the old and new rows. A tap on a holder only
 * reports the root view and position to mOnItemClickListener and leaves the selection as it is, so
 * the caller decides when to call setSelection. The adapter holds the caller's list by reference,
 * so changes to that list need matching notify calls.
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
import cn.dorretix.android.module.product.databinding.ProductItemCollapseBrandTabBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductCollapseBrandListAdapter(
    private val dataList: MutableList<AllProductBrand>,
    val mOnItemClickListener: ((itemView: View, position: Int) -> Unit)?
) :
    RecyclerView.Adapter<ProductCollapseBrandListAdapter.BrandCollapseViewHolder>() {
    //第一个item默认被选中
    private var selectedPos = 0

    override fun onBindViewHolder(holder: BrandCollapseViewHolder, position: Int) {
        val binding = holder.itemViewBinding
        binding.tvBrandName.text = dataList[position].name
        // Both branches set a color because holders are recycled, so a row that skipped this step
        // would keep the highlight of the brand it showed before.
        binding.tvBrandName.setTextColor(
            ContextCompat.getColor(
                holder.itemViewBinding.getContext(),
                if (position == selectedPos) {
                    R.color.base_black_900
                } else {
                    R.color.base_black_600
                }
            )
        )
        // 设置选中效果(加粗）
        binding.tvBrandName.typeface =
            Typeface.defaultFromStyle(if (position == selectedPos) Typeface.BOLD else Typeface.NORMAL)

        // Only the image whose scene is "ceiling" is loaded; when none exists the placeholder
        // logo is shown instead.
        val logoUrl = dataList[position].images.find { it.scene == "ceiling" }?.url
        // find returns the first match, so if two images have the "ceiling" scene, the earlier one
        // in the list is used.
        if (logoUrl != null) {
            GlideUtils.loadImageWithPlaceholder(
                holder.itemViewBinding.getContext(),
                logoUrl,
                binding.ivBrandLogo,
                R.drawable.base_ic_place_holder_logo,
                R.drawable.base_ic_place_holder_logo
            )
        } else {
            // The placeholder is set explicitly so a recycled holder doesn't keep the previous
            // brand's logo.
            binding.ivBrandLogo.setImageResource(R.drawable.base_ic_place_holder_logo)
        }

        holder.itemViewBinding.ivIndicator.visibility =
            if (position != selectedPos) View.GONE else View.VISIBLE
    }


    /**
     * For example, with selectedPos 0, setSelection(3) rebinds rows 0 and 3. Calling it with the
     * current index returns early and rebinds nothing.
     */
    fun setSelection(position: Int) {
        if (position == selectedPos) {
            return
        }
        // The old row must be notified before selectedPos changes, otherwise it would never be
        // redrawn without its highlight.
        notifyItemChanged(selectedPos)
        selectedPos = position
        notifyItemChanged(selectedPos)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandCollapseViewHolder {
        val binding = ProductItemCollapseBrandTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BrandCollapseViewHolder(binding)
    }

    inner class BrandCollapseViewHolder(val itemViewBinding: ProductItemCollapseBrandTabBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {

        init {
            // The listener is attached once per holder, so the position is read at click time
            // rather than fixed when the row is bound.
            itemView.setOnClickListener {
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                // being removed, and it is passed on unchanged.
                mOnItemClickListener?.invoke(itemViewBinding.root, bindingAdapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }


    }
}
