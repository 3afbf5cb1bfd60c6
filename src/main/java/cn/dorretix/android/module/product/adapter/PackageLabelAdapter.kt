/*
 * Shows package labels as checkable buttons and tracks which ones are selected, in either
 * single-choice or multi-choice mode. Callers pick the mode by loading data through replaceSingle
 * or replaceMultiple, which set the mode, module and starting selection before handing the list to
 * replace. bind reads that shared state to check each button. A click updates the selection,
 * redraws every row and reports through the callback for the current mode.
 */
package cn.dorretix.android.module.product.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.module.product.databinding.ProductListItemProductLabelBinding
import cn.dorretix.android.service.chooseproduct.R
import com.airbnb.paris.extensions.style

class PackageLabelAdapter : BriefAdapter<ProductSubPackage>() {
    /**
     * Set by the most recent replaceSingle or replaceMultiple call, and decides which selection
     * field bind and clicks use.
     */
    private var isMultiple = false
    private var selectedSingleData: ProductSubPackage? = null
    private var module = ProductModule.HIMO_BLUE
    private var selectedMultipleData = mutableListOf<ProductSubPackage>()

    /**
     * Receives the adapter's own live selection list after each toggle in multi-choice mode.
     */
    var onMultipleLabelClick: ((Collection<ProductSubPackage>) -> Unit)? = null
    /**
     * Called with the clicked position, the newly selected item or null, and true when the click
     * selected it or false when it cleared it.
     */
    var onSingleLabelClick: ((Int, ProductSubPackage?, Boolean) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: ProductSubPackage, position: Int) = with(binding as ProductListItemProductLabelBinding) {
        if (isMultiple) {
            // Matching goes through equals, so an equal copy passed in defaultSelected still shows
            // as checked.
            btnLabelName.isChecked = selectedMultipleData.contains(item)
        } else {
            btnLabelName.isChecked = selectedSingleData == item
        }
        // The style comes from module, gold for HIMO_GOLD and green for anything else, and the
        // checked state is then shown by a bold or normal typeface.
        if (btnLabelName.isChecked) {
            if (module==ProductModule.HIMO_GOLD){
                btnLabelName.style(R.style.base_Button_Label_Gold)
            }else{
                btnLabelName.style(R.style.base_Button_Label_Green)
            }
            btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            if (module==ProductModule.HIMO_GOLD){
                btnLabelName.style(R.style.base_Button_Label_Gold)
            }else{
                btnLabelName.style(R.style.base_Button_Label_Green)
            }

            btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        btnLabelName.text = item.name
        // Set after style(), so this fixed 12sp size is what stays on the button.
        btnLabelName.textSize = 12F
        // The listener captures this bind's item and position, and is replaced each time the row
        // is rebound.
        btnLabelName.debounceClick {
            if (isMultiple) {
                if (selectedMultipleData.contains(item)) {
                    selectedMultipleData.remove(item)
                } else {
                    selectedMultipleData.add(item)
                }
                notifyDataSetChanged()
                onMultipleLabelClick?.invoke(selectedMultipleData)
            } else {
                // Clicking the selected label clears it, so single mode can end with nothing
                // selected.
                if (selectedSingleData == item) {
                    selectedSingleData = null
                    onSingleLabelClick?.invoke(position, null, false)
                } else {
                    selectedSingleData = item
                    onSingleLabelClick?.invoke(position, item, true)
                }
                // Every row is redrawn because the previously checked row also has to lose its
                // check.
                notifyDataSetChanged()
            }


        }
    }

    /**
     * 单选
     */
    fun replaceSingle(data: Collection<ProductSubPackage>, defaultSelected: ProductSubPackage?,module:ProductModule) {
        isMultiple = false
        this.module = module
        // Without defaultSelected the first item is preselected, and with empty data nothing is.
        selectedSingleData = defaultSelected ?: data.firstOrNull()
        replace(data)
    }

    /**
     * 多选
     */
    fun replaceMultiple(data: Collection<ProductSubPackage>, defaultSelected: Collection<ProductSubPackage>,module:ProductModule) {
        isMultiple = true
        this.module = module
        // Cleared first so that selections from an earlier load do not carry over.
        selectedMultipleData.clear()
        selectedMultipleData.addAll(defaultSelected)
        replace(data)
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, container, attach ->
        ProductListItemProductLabelBinding.inflate(inflater, container, attach)
    }

}
