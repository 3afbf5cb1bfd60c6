/*
 * A list adapter that shows retail SKUs as toggle labels, each with a quantity stepper, and keeps
 * the selection in selectedSkuList, which all rows share. bind styles each row from that list, and
 * the label, minus and plus click handlers change the list in place, then pass it to
 * onSkuNumClick. replace sets the colour module before new data is bound, and replaceDefaultData
 * seeds the selection and rebinds every row. If the selection is empty when row 0 is bound, that
 * row adds itself with quantity 1, so a fresh list starts with one pick.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemRetailProductNumberBinding
import cn.dorretix.android.service.chooseproduct.model.ProductSkuVisibleItem
import com.airbnb.paris.extensions.style

class ProductRetailChildAdapter :
    BriefAdapter<ProductRetailSku>() {

    /**
     * Lowest quantity a selected SKU can hold; it is also the quantity given to each newly
     * selected SKU.
     */
    private val NUM_MIN = 1
    /**
     * Upper limit used only when the lookup of the SKU's own maxNum in data gives no value.
     */
    private val NUM_MAX = 99
    /**
     * Only chooses between the gold and green label styles; replace sets it.
     */
    private var module: ProductModule = ProductModule.HIMO_BLUE
    /**
     * Holds one entry per selected skuId with its quantity. Every row reads and writes this one
     * list, so a click in one row changes what other rows show when they are bound again.
     */
    private val selectedSkuList = mutableListOf<ProductSkuVisibleItem>()

    /**
     * Receives selectedSkuList itself, not a copy, so later clicks also change the list the
     * receiver holds.
     */
    var onSkuNumClick: ((List<ProductSkuVisibleItem>) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        ChooseProductItemRetailProductNumberBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ViewBinding, item: ProductRetailSku, position: Int) {
        val bindData = binding as ChooseProductItemRetailProductNumberBinding
        // Label text falls back from label to skuName, then to an empty string.
        bindData.btnLabelName.text = when {
            item.label.isNotEmpty() -> {
                item.label
            }
            item.skuName.isNotEmpty() -> {
                item.skuName
            }
            else -> {
                ""
            }
        }
        // Upper limit for this row's plus button and quantity.
        val maxNum = data.firstOrNull { it.skuId == item.skuId }?.maxNum ?: NUM_MAX
        // A non-empty selection decides each row's state. The else branch covers the first bind,
        // before anything is selected.
        if (selectedSkuList.isNotEmpty()) {
            val isSelected =
                selectedSkuList.firstOrNull { it.skuId == item.skuId } != null
            if (isSelected) {
                bindData.llNumber.visibility = View.VISIBLE
                val curNum =
                    selectedSkuList.firstOrNull { it.skuId == item.skuId }?.num
                        ?: NUM_MIN
                bindData.etCurrentNum.setText(curNum.toString())
                bindData.btnLabelName.isChecked = true
                if (module == ProductModule.HIMO_GOLD) {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Gold)
                } else {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Green)
                }
                bindData.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                // When a row is bound, its minus icon shows as disabled whatever the quantity is.
                // Only the stepper click handlers turn it on.
                changeReduceView(bindData.ivNumberReduce, false)
                // Plus is enabled while the quantity is below the limit: with maxNum 5, a quantity
                // of 3 enables it and a quantity of 5 disables it.
                changePlusView(bindData.ivNumberPlus, curNum < maxNum)
            } else {
                bindData.llNumber.visibility = View.INVISIBLE
                bindData.etCurrentNum.setText(NUM_MIN.toString())
                bindData.btnLabelName.isChecked = false
                if (module == ProductModule.HIMO_GOLD) {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Gold)
                } else {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Green)
                }
                bindData.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                changeReduceView(bindData.ivNumberReduce, false)
                changePlusView(bindData.ivNumberPlus, false)
            }
        } else {
            if (position == 0) {
                // Binding changes state here: row 0 selects itself, so rows bound after it take
                // the non-empty branch above.
                selectedSkuList.add(ProductSkuVisibleItem(item.skuId, NUM_MIN))
                bindData.btnLabelName.isChecked = true
                bindData.llNumber.visibility = View.VISIBLE
                if (module == ProductModule.HIMO_GOLD) {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Gold)
                } else {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Green)
                }
                bindData.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                changeReduceView(bindData.ivNumberReduce, false)
                changePlusView(bindData.ivNumberPlus, NUM_MIN < maxNum)
            } else {
                bindData.llNumber.visibility = View.INVISIBLE
                bindData.btnLabelName.isChecked = false
                if (module == ProductModule.HIMO_GOLD) {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Gold)
                } else {
                    bindData.btnLabelName.style(R.style.base_Button_Label_Green)
                }
                bindData.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                changeReduceView(bindData.ivNumberReduce, false)
                changePlusView(bindData.ivNumberPlus, false)
            }
            // Both empty-selection cases show quantity 1.
            bindData.etCurrentNum.setText(NUM_MIN.toString())
        }
        bindData.btnLabelName.textSize = 12F
        //---------------选中按钮点击事件----------------
        bindData.btnLabelName.debounceClick {
            // Selection is read when the click happens, not when the row was bound, because the
            // shared list may have changed since.
            val isSelected = selectedSkuList.firstOrNull { it.skuId == item.skuId } != null
            if (isSelected) {
                // The last selected SKU cannot be deselected. The click changes nothing, but the
                // callback below still fires.
                if (selectedSkuList.size > 1) {
                    selectedSkuList.removeIf { it.skuId == item.skuId }
                    bindData.etCurrentNum.setText("1")
                    bindData.btnLabelName.isChecked = false
                    bindData.llNumber.visibility = View.INVISIBLE
                    bindData.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    changeReduceView(bindData.ivNumberReduce, false)
                    changePlusView(bindData.ivNumberPlus, false)
                }
            } else {
                // A newly selected SKU starts at NUM_MIN. Plus is enabled only if maxNum is above
                // 1.
                selectedSkuList.add(ProductSkuVisibleItem(item.skuId, NUM_MIN))
                bindData.btnLabelName.isChecked = true
                bindData.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                changeReduceView(bindData.ivNumberReduce, false)
                changePlusView(bindData.ivNumberPlus, NUM_MIN < maxNum)
                bindData.llNumber.visibility = View.VISIBLE
            }
            // Fires on every label click, including the ignored click on the last selected SKU.
            onSkuNumClick?.invoke(selectedSkuList)
        }

        //--------减点击事件---------
        bindData.ivNumberReduce.debounceClick {
            val isSelected = selectedSkuList.firstOrNull { it.skuId == item.skuId } != null
            // Unselected rows have no entry to change, so the stepper does nothing for them.
            if (!isSelected) {
                return@debounceClick
            }
            var currentNum = selectedSkuList.firstOrNull { it.skuId == item.skuId }?.num ?: NUM_MIN
            // Example: a quantity of 3 becomes 2. The old entry is removed and a new one is added,
            // so this SKU moves to the end of the list.
            if (currentNum > NUM_MIN) {
                currentNum -= 1
                bindData.etCurrentNum.setText(currentNum.toString())
                selectedSkuList.removeIf { it.skuId == item.skuId }
                selectedSkuList.add(ProductSkuVisibleItem(item.skuId, currentNum))
            }
            // At a quantity of 1 the minus icon goes back to disabled.
            if (currentNum <= NUM_MIN) {
                changeReduceView(bindData.ivNumberReduce, false)
            } else {
                changeReduceView(bindData.ivNumberReduce, true)
            }
            changePlusView(bindData.ivNumberPlus, currentNum < maxNum)
            onSkuNumClick?.invoke(selectedSkuList)
        }
        //---------加点击事件-----------
        bindData.ivNumberPlus.debounceClick {
            val isSelected = selectedSkuList.firstOrNull { it.skuId == item.skuId } != null
            if (!isSelected) {
                return@debounceClick
            }
            var currentNum = selectedSkuList.firstOrNull { it.skuId == item.skuId }?.num ?: NUM_MIN
            // Example: with maxNum 5, a quantity of 4 becomes 5, and the check below then disables
            // plus.
            if (currentNum < maxNum) {
                currentNum += 1
                bindData.etCurrentNum.setText(currentNum.toString())
                selectedSkuList.removeIf { it.skuId == item.skuId }
                selectedSkuList.add(ProductSkuVisibleItem(item.skuId, currentNum))
            }
            if (currentNum < maxNum) {
                changePlusView(bindData.ivNumberPlus, true)
            } else {
                changePlusView(bindData.ivNumberPlus, false)
            }
            // Minus stays disabled only when both the quantity and maxNum are 1, where plus could
            // not raise the quantity. With maxNum 3, a quantity of 1 becomes 2 and minus is
            // enabled.
            val isCurrentSkuDefault = (currentNum == maxNum && currentNum == 1)
            changeReduceView(bindData.ivNumberReduce, !isCurrentSkuDefault)
            onSkuNumClick?.invoke(selectedSkuList)
        }
    }

    /**
     * The module is set before super.replace so that rows bound for the new data get the matching
     * style.
     */
    fun replace(data: Collection<ProductRetailSku>, module: ProductModule) {
        this.module = module
        super.replace(data)
    }

    /**
     * Replaces the selection wholesale with defaultData as given. If defaultData is empty, the
     * next bind of row 0 selects that row again.
     */
    fun replaceDefaultData(defaultData: Collection<ProductSkuVisibleItem>) {
        selectedSkuList.clear()
        selectedSkuList.addAll(defaultData)
        notifyDataSetChanged()
    }

    /**
     * Only swaps the icon. The click listener stays active, so the plus handler checks the limit
     * itself.
     */
    private fun changePlusView(plusImgView: ImageView, isEnable: Boolean) {
        if (isEnable) {
            plusImgView.setImageResource(R.drawable.choose_product_ic_plus_enable)
        } else {
            plusImgView.setImageResource(R.drawable.choose_product_ic_plus_disable)
        }
    }

    /**
     * Only swaps the icon, like changePlusView. The minus handler checks NUM_MIN itself.
     */
    private fun changeReduceView(reduceImgView: ImageView, isEnable: Boolean) {
        if (isEnable) {
            reduceImgView.setImageResource(R.drawable.choose_product_ic_reduce_enable)
        } else {
            reduceImgView.setImageResource(R.drawable.choose_product_ic_reduce_disable)
        }
    }
}
