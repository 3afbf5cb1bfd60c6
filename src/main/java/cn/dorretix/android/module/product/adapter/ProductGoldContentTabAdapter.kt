/*
 * Shows string tabs, with the selected tab in gold at 20sp and the others in the hint color at
 * 16sp. A click reports the tab's position and text to onTabClick, then makes that tab the
 * selected one and redraws every row. Selection starts at the first tab and changes only through
 * these clicks.
 */
package cn.dorretix.android.module.product.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductListItemDetailContentGoldTabBinding

class ProductGoldContentTabAdapter : BriefAdapter<String>() {

    var onTabClick: ((Int, String?) -> Unit)? = null

    //当前选中位置
    private var selectedPosition = 0

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        val productTabBinding: ProductListItemDetailContentGoldTabBinding =
            (binding as ProductListItemDetailContentGoldTabBinding)

        productTabBinding.tvTabName.text = data[position]

        if (selectedPosition == position) {
            productTabBinding.tvTabName.setTextColor(
                productTabBinding.getContext().resColor(
                    R.color.base_theme_gold
                )
            )
            productTabBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        } else {
            productTabBinding.tvTabName.setTextColor(
                productTabBinding.getContext().resColor(
                    R.color.base_text_hint
                )
            )
            productTabBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // The listener is set again on every bind and captures that bind's position; clicking the
        // tab that is already selected still calls onTabClick and redraws the list.
        productTabBinding.root.debounceClick {
            onTabClick?.invoke(position, data[position])
            selectedPosition = position
            // Rebinding every row is what lets the previously selected tab go back to the hint
            // color and 16sp.
            notifyDataSetChanged()
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductListItemDetailContentGoldTabBinding::inflate
    }
}
