/*
 * Shows one row per retail product, each with a nested ProductRetailChildAdapter for its SKUs, and
 * keeps the user's SKU choices across rebinds. selectedSkuList stores the choices, keyed by
 * productId. Each row restores its choice from that list, and each change replaces the product's
 * entry and reports the whole list through onSkuNumClick. The selection has to be replaced before
 * the product data so that binding reads the new choices.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemRetailSkuBinding
import cn.dorretix.android.service.chooseproduct.model.ProductSkuVisible

class RetailSkuAdapter : BriefAdapter<Product>() {

    /**
     * When a SKU count changes, the product's previous entry is removed before the new one is
     * added. Entries passed in by the replace methods are stored as given.
     */
    private val selectedSkuList = mutableListOf<ProductSkuVisible>()

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        ChooseProductItemRetailSkuBinding::inflate

    /**
     * Receives the adapter's own mutable selection list, not a copy.
     */
    var onSkuNumClick: ((List<ProductSkuVisible>) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: Product, position: Int) {
        (binding as ChooseProductItemRetailSkuBinding).apply {
            tvName.text = getContext().resString(R.string.choose_product_retail_type_select, item.name)
            tvTips.isVisible = false
            // Every bind creates a new layout manager and child adapter, rebuilding the nested
            // list from item data and stored selection.
            recycler.layoutManager = LinearLayoutManager(getContext())
            recycler.adapter = ProductRetailChildAdapter().apply {
                replace(item.retailProductInfo, item.module ?: ProductModule.HIMO_BLUE)
                replaceDefaultData(
                    selectedSkuList.find { it.product.productId == item.productId }?.skuItemList ?: emptyList()
                )
                onSkuNumClick = { skuList ->
                    selectedSkuList.removeIf { it.product.productId == item.productId }
                    selectedSkuList.add(ProductSkuVisible(item, skuList))
                    this@RetailSkuAdapter.onSkuNumClick?.invoke(selectedSkuList)
                }
            }
        }
    }

    /**
     * Replaces only the selections and redraws all rows, leaving the product list unchanged.
     */
    fun replaceDefaultData(defaultData: Collection<ProductSkuVisible>) {
        selectedSkuList.clear()
        selectedSkuList.addAll(defaultData)
        notifyDataSetChanged()
    }

    /**
     * Selections are loaded before replace(originData), so rows bound from the new data see them.
     */
    fun replaceData(originData: Collection<Product>, selectedData: Collection<ProductSkuVisible>) {
        selectedSkuList.clear()
        selectedSkuList.addAll(selectedData)
        replace(originData)
    }
}
