/*
 * Shows a row of radio-button labels, one per ProductService, and tracks which service IDs are
 * chosen for each product in selectedData. The host calls replaceSingle or replaceMultiple to set
 * the mode, module and required flag and load items, and can call replaceDefaultData to seed the
 * selection. bind reads selectedData to check and style each label. Each click rewrites
 * selectedData and then passes the whole collection to onGroupLabelClick. In single mode a product
 * keeps at most one service ID, and with isRequired set a click never clears a product's last
 * chosen service.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductService
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemProductLabelBinding
import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible
import com.airbnb.paris.extensions.style

class ProductGroupLabelAdapter : BriefAdapter<ProductService>() {

    private var module: ProductModule = ProductModule.HIMO_BLUE
    private var isMultiple: Boolean = false
    private var isRequired: Boolean = false
    /**
     * Holds one ProductGroupVisible per productId. addMultipleServiceId removes the old entry
     * before adding, and addSingleServiceId is only reached when no entry exists or right after
     * removeSingleServiceId.
     */
    private var selectedData: MutableList<ProductGroupVisible> = mutableListOf()

    /**
     * Receives selectedData itself, not a copy, after every click, including clicks that leave the
     * selection unchanged.
     */
    var onGroupLabelClick: ((Collection<ProductGroupVisible>) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: ProductService, position: Int) {
        binding as ChooseProductItemProductLabelBinding
        // In both modes a label is checked only when selectedData has an entry for item.productId
        // whose serviceIdList contains item.serviceId.
        if (isMultiple) {
            if (selectedData.firstOrNull { it.productId == item.productId } == null) {
                changeLabelCheckState(binding.btnLabelName, false)
            } else {
                selectedData
                    .firstOrNull { it.productId == item.productId }
                    ?.let { visible ->
                        val selectedServiceId =
                            visible
                                .serviceIdList
                                .firstOrNull { it == item.serviceId }
                        if (selectedServiceId != null) {
                            binding.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                            changeLabelCheckState(binding.btnLabelName, true)
                        } else {
                            binding.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                            changeLabelCheckState(binding.btnLabelName, false)
                        }
                    }
            }
        } else {
            if (selectedData.firstOrNull { it.productId == item.productId } == null) {
                changeLabelCheckState(binding.btnLabelName, false)
            } else {
                val selectedServiceId =
                    selectedData
                        .firstOrNull { it.productId == item.productId }
                        ?.serviceIdList
                        ?.firstOrNull { it == item.serviceId }
                // For example, stored [productId=1, serviceIdList=[5]] checks the label for
                // service 5 of product 1 and unchecks service 9.
                changeLabelCheckState(binding.btnLabelName, selectedServiceId != null)
            }
        }

        // 根据模块设置颜色
        if (binding.btnLabelName.isChecked) {
            // Both branches apply the same style for a module. The weight is set after the style,
            // so bold or normal follows the checked state whatever the style carries.
            if (module == ProductModule.HIMO_GOLD) {
                binding.btnLabelName.style(R.style.base_Button_Label_Gold)
            } else {
                binding.btnLabelName.style(R.style.base_Button_Label_Green)
            }
            binding.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            if (module == ProductModule.HIMO_GOLD) {
                binding.btnLabelName.style(R.style.base_Button_Label_Gold)
            } else {
                binding.btnLabelName.style(R.style.base_Button_Label_Green)
            }
            binding.btnLabelName.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }

        binding.btnLabelName.setText(item.name)
        binding.btnLabelName.setTextSize(12f)
        binding.btnLabelName.debounceClick {
            if (isMultiple) {
                if (selectedData.firstOrNull { it.productId == item.productId } == null) {
                    // 新增
                    addSingleServiceId(item.productId, item.serviceId)
                } else {
                    // 已经存在
                    val selectedServiceIdList =
                        selectedData.firstOrNull { it.productId == item.productId }?.serviceIdList
                            ?: emptyList()
                    val selectedServiceId = selectedServiceIdList.firstOrNull { it == item.serviceId }
                    // For example, with [5, 7] chosen, clicking 7 leaves [5]. With only [7]
                    // chosen, isRequired keeps it. Otherwise the entry stays with an empty list.
                    if (selectedServiceId != null) {
                        // 已经选中，取消选中
                        if (selectedServiceIdList.size > 1) {
                            // 可以取消选中
                            removeMultipleServiceId(item.productId, item.serviceId)
                        } else {
                            // 已经是最后一个已选中元素
                            if (!isRequired) {
                                // 如果允许，可以全部取消
                                removeMultipleServiceId(item.productId, item.serviceId)
                            }
                        }
                    } else {
                        // 未选中，添加选中
                        val temp = mutableListOf<Long>()
                        // A fresh list is built from the old IDs plus the clicked one, so [5] and
                        // a click on 9 become [5, 9]. That list then replaces the product's entry.
                        temp.addAll(selectedServiceIdList)
                        temp.add(item.serviceId)
                        addMultipleServiceId(item.productId, temp)
                    }
                }
            } else {
                if (selectedData.firstOrNull { it.productId == item.productId } == null) {
                    // 新增
                    addSingleServiceId(item.productId, item.serviceId)
                } else {
                    // 已经存在
                    val selectedServiceId =
                        selectedData
                            .firstOrNull { it.productId == item.productId }
                            ?.serviceIdList
                            ?.firstOrNull()
                    // Single mode compares against the first stored ID, so a different service
                    // replaces it: [5] and a click on 9 give [9]. Clicking 5 again removes the
                    // whole entry unless isRequired.
                    if (selectedServiceId == null || selectedServiceId != item.serviceId) {
                        // 未选中，添加选中
                        removeSingleServiceId(item.productId)
                        addSingleServiceId(item.productId, item.serviceId)
                    } else {
                        // 已经选中，取消选中
                        if (!isRequired) {
                            // 结果可能是空
                            removeSingleServiceId(item.productId)
                        }
                    }
                }
            }
            onGroupLabelClick?.invoke(selectedData)
        }
    }

    private fun removeSingleServiceId(
        productId: Long,
    ) {
        // Drops every entry for the product, leaving none to conflict with a following add.
        selectedData.removeIf { it.productId == productId }
    }

    private fun addSingleServiceId(
        productId: Long,
        serviceId: Long,
    ) {
        selectedData.add(
            ProductGroupVisible(
                productId = productId,
                serviceIdList = arrayListOf(serviceId),
            )
        )
    }

    /**
     * Replacing rather than editing in place keeps one entry per product, and the updated entry
     * moves to the end of selectedData.
     */
    private fun addMultipleServiceId(
        productId: Long,
        serviceIdList: List<Long>,
    ) {
        removeSingleServiceId(productId)
        selectedData.add(
            ProductGroupVisible(
                productId = productId,
                serviceIdList = serviceIdList,
            )
        )
    }

    /**
     * Rebuilds the product's list without serviceId and writes it back through
     * addMultipleServiceId. If the product had no entry, this writes one with an empty list.
     */
    private fun removeMultipleServiceId(
        productId: Long,
        serviceId: Long,
    ) {
        val selectedServiceIdList =
            selectedData.firstOrNull { it.productId == productId }?.serviceIdList
                ?: emptyList()
        val serviceIdList = mutableListOf<Long>()
        serviceIdList.addAll(
            selectedServiceIdList.filter {
                it != serviceId
            }
        )
        addMultipleServiceId(
            productId = productId,
            serviceIdList = serviceIdList,
        )
    }

    private fun changeLabelCheckState(radioButton: RadioButton, isChecked: Boolean) {
        radioButton.isChecked = isChecked
        if (isChecked) {
            radioButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            radioButton.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
    }

    /**
     * The flags are set before replace so that rows bound for the new data read the new mode.
     * selectedData is not cleared here, so earlier choices carry over.
     */
    fun replaceSingle(data: Collection<ProductService>, module: ProductModule, isRequired: Boolean) {
        this.module = module
        this.isMultiple = false
        this.isRequired = isRequired
        replace(data)
    }

    fun replaceMultiple(data: Collection<ProductService>, module: ProductModule, isRequired: Boolean) {
        this.module = module
        this.isMultiple = true
        this.isRequired = isRequired
        replace(data)
    }

    /**
     * Replaces the whole selection, then rebinds every row so the check states match it.
     */
    fun replaceDefaultData(defaultData: Collection<ProductGroupVisible>) {
        selectedData.clear()
        selectedData.addAll(defaultData)
        notifyDataSetChanged()
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        // viewType is ignored, so every row uses the same label layout.
        return ChooseProductItemProductLabelBinding::inflate
    }
}
