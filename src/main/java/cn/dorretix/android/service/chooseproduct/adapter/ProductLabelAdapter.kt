/*
 * Shows products as checkable label buttons and tracks the selection in either single-choice or
 * multiple-choice mode. replaceSingle or replaceMultiple set the mode and selection before handing
 * rows to replace, so bind reads the right state. Each click updates the shared selection fields,
 * redraws every row and reports through onSingleLabelClick or onMultipleLabelClick.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.paddingEnd
import cn.dorretix.android.arch.ui.ext.paddingStart
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemProductLabelBinding
import com.airbnb.paris.extensions.style

class ProductLabelAdapter : BriefAdapter<Product>() {

    /**
     * Gets the row position with the product and true on select, or with null and false when the
     * selected label is clicked again.
     */
    var onSingleLabelClick: ((position: Int, product: Product?, selected: Boolean) -> Unit)? = null
    /**
     * Gets the adapter's own selection list itself, not a copy, after each toggle in multiple
     * mode.
     */
    var onMultipleLabelClick: ((allSelectProducts: Collection<Product>) -> Unit)? = null
    private var isMultiple: Boolean = false
    private var selectedSingleData: Product? = null
    /**
     * In multiple mode a product counts as selected when any entry shares its productId.
     */
    private val selectedMultipleData = mutableListOf<Product>()

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ChooseProductItemProductLabelBinding::inflate

    override fun bind(binding: ViewBinding, item: Product, position: Int) {
        val viewBinding = (binding as ChooseProductItemProductLabelBinding)
        val button = viewBinding.btnLabelName
        if (isMultiple) {
            button.isChecked = selectedMultipleData.any { it.productId == item.productId }
        } else {
            // Single mode compares with equals, unlike the productId match in multiple mode.
            button.isChecked = selectedSingleData == item
        }
        // Both branches apply the same module-based style, so the checked state only switches the
        // text between bold and normal.
        if (button.isChecked) {
            if (item.module == ProductModule.HIMO_GOLD) button.style(R.style.base_Button_Label_Gold) else button.style(
                R.style.base_Button_Label_Green
            )
            button.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            if (item.module == ProductModule.HIMO_GOLD) button.style(R.style.base_Button_Label_Gold) else button.style(
                R.style.base_Button_Label_Green
            )
            button.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        if (item.isRecommended) {
            if (item.module == ProductModule.HIMO_GOLD) {
                viewBinding.ivRecommend.setImageResource(R.drawable.choose_product_ic_prod_gold_recommend)
            } else {
                viewBinding.ivRecommend.setImageResource(R.drawable.choose_product_ic_prod_blue_recommend)
            }
            viewBinding.ivRecommend.visibility = View.VISIBLE
            // With the recommend badge shown, the end padding is 20dp instead of 14dp.
            button.paddingStart(binding.context.dp2px(14f))
            button.paddingEnd(binding.context.dp2px(20f))
        } else {
            viewBinding.ivRecommend.visibility = View.GONE
            button.paddingStart(binding.context.dp2px(14f))
            button.paddingEnd(binding.context.dp2px(14f))
        }
        button.text = item.name
        button.textSize = 12f
        // position is captured at bind time and passed to onSingleLabelClick from this closure.
        button.debounceClick {
            if (isMultiple) {
                if (selectedMultipleData.any { it.productId == item.productId }) {
                    // removeAll drops every entry with this productId, so one click also removes
                    // duplicates passed to replaceMultiple.
                    selectedMultipleData.removeAll { it.productId == item.productId }
                } else {
                    selectedMultipleData.add(item)
                }
                notifyDataSetChanged()
                onMultipleLabelClick?.invoke(selectedMultipleData)
            } else {
                // In single mode the callback runs before the redraw, the reverse of the order in
                // multiple mode.
                if (selectedSingleData == item) {
                    selectedSingleData = null
                    onSingleLabelClick?.invoke(position, null, false)
                } else {
                    selectedSingleData = item
                    onSingleLabelClick?.invoke(position, item, true)
                }
                notifyDataSetChanged()
            }
        }
    }

    fun replaceSingle(data: Collection<Product>, selectedData: Product? = null) {
        isMultiple = false
        selectedSingleData = selectedData
        replace(data)
    }

    fun replaceMultiple(data: Collection<Product>, selectedData: Collection<Product>) {
        isMultiple = true
        selectedMultipleData.clear()
        selectedMultipleData.addAll(selectedData)
        replace(data)
    }

    fun replaceDefaultData(selectedData: Collection<Product>) {
        if (isMultiple) {
            selectedMultipleData.clear()
            selectedMultipleData.addAll(selectedData)
        } else {
            // Single mode keeps only the first element, and an empty collection clears the
            // selection.
            selectedSingleData = selectedData.firstOrNull()
        }
        notifyDataSetChanged()
    }

    /**
     * Resets the selection for both modes and redraws without calling either click callback.
     */
    fun clearSelected() {
        selectedSingleData = null
        selectedMultipleData.clear()
        notifyDataSetChanged()
    }
}
