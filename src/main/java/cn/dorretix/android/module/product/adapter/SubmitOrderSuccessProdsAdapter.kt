/*
 * Lists the items of a submitted order in one list with a single row layout: regular products come
 * first, then the retail products of any attached retail orders. setOrder gives every item its own
 * consecutive position, stored in one of two maps. getItemCount adds the two map sizes, and bind
 * looks the position up in both maps, so a row is filled from whichever map holds it. setOrder
 * also saves the retail host, which bind later uses to build the retail cover images.
 */
package cn.dorretix.android.module.product.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.Product
import cn.dorretix.android.bu.order.model.RetailProduct
import cn.dorretix.android.bu.order.model.ext.cover
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderCombinationOrderBinding

class SubmitOrderSuccessProdsAdapter :
    ViewBindingAdapter() {

    /**
     * Keys run from 0 to the product count minus one.
     */
    private val prodMap = ArrayMap<Int, Product>()
    /**
     * Keys carry on after the last product key. For example, 3 products and 2 retail items give
     * the retail items keys 3 and 4.
     */
    private val retailMap = ArrayMap<Int, RetailProduct>()
    private var retailHost = ""

    override fun getItemCount(): Int {
        return prodMap.size + retailMap.size
    }

    override fun createBind(viewType: Int): (
        LayoutInflater, ViewGroup, Boolean
    ) -> ViewBinding {
        return ProductItemSubmitOrderCombinationOrderBinding::inflate
    }

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ViewBinding, position: Int) {
        prodMap[position]?.let {
            (binding as ProductItemSubmitOrderCombinationOrderBinding).run {
                ivCover.setImageURI(it.productImage)
                tvProdName.text = it.categoryName
                tvSelectedInfo.text = it.productName
                // Rows are recycled, so each branch sets the visibility of the quantity label
                // itself.
                tvRetailNum.isGone = true
                tvPrice.text = getContext().resString(
                    R.string.base_format_price_2_float,
                    it.productTotalMoney
                )
            }
        }
        retailMap[position]?.let {
            (binding as ProductItemSubmitOrderCombinationOrderBinding).run {
                tvProdName.text = it.retailProductName
                tvRetailNum.text = "x${it.num}"
                tvRetailNum.isVisible = true

                // Only the first SKU supplies the cover image and the selected-info text.
                it.retailProductSku.firstOrNull()?.let { sku ->
                    ivCover.setImageURI(sku.cover(retailHost))
                    tvSelectedInfo.text = sku.retailProductSkuName
                }

                tvPrice.text = getContext().resString(
                    R.string.base_format_price_2_float,
                    it.money
                )
            }
        }
    }

    fun setOrder(order: Order) {
        // Both maps are emptied before refilling, so no position from an earlier order stays
        // behind.
        prodMap.clear()
        retailMap.clear()
        // One counter is shared by both loops, so retail positions start right where product
        // positions end.
        var i = 0
        order.products.forEach {
            prodMap[i++] = it
        }
        order.withRetailOrder?.also { withRetail ->
            retailHost = withRetail.retailHost
            withRetail.retailOrderList
                .flatMap { it.retailProducts }
                .forEach {
                    retailMap[i++] = it
                }
        }
        // Every position may have changed, so the whole list is refreshed.
        notifyDataSetChanged()
    }

}
