/*
 * Lists the child products of a combination product. Every row uses CombinationOrderBind, and bind
 * fills cover, name and price, then a spec area chosen by isEntity and the retail SKU count. An
 * entity item with several SKUs gets one inflated name and quantity row per SKU, while an entity
 * item with one or no SKU shows a single name with the item's skuNum. Other items show only
 * selectedInfo.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderCombinationOrderBinding

/**
 * 组合商品，子商品列表
 */
class SubmitOrderProdsAdapter : BriefAdapter<CartProdShow>() {
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        // There is a single row type, so viewType is ignored.
        return CombinationOrderBind
    }

    override fun bind(binding: ViewBinding, item: CartProdShow, position: Int) {
        // The cast holds because createBind returns CombinationOrderBind for every view type.
        binding as ProductItemSubmitOrderCombinationOrderBinding
        binding.ivCover.setImageURI(item.cover)
        binding.tvProdName.text = item.name
        binding.tvPrice.text =
            binding.context.resString(R.string.base_format_price_2_float, item.calcPrice)
        if (item.isEntity) {
            if (item.retailProductSkuList.size > 1) {
                binding.llMultipleSku.isVisible = true
                binding.tvSelectedInfo.isVisible = false
                binding.tvRetailNum.isVisible = false
                // Recycled rows still hold SKU views from an earlier bind, so without clearing
                // them rows would pile up.
                binding.llMultipleSku.removeAllViews()
                item.retailProductSkuList.forEach {
                    val skuItemView = LayoutInflater.from(binding.context)
                        .inflate(cn.dorretix.android.service.cart.R.layout.cart_item_prod_required_retail_sku, null, false)

                    skuItemView.findViewById<TextView>(cn.dorretix.android.service.cart.R.id.tvName).text = it.skuName
                    skuItemView.findViewById<TextView>(cn.dorretix.android.service.cart.R.id.tvNum).text = "x${it.skuNum}"
                    binding.llMultipleSku.addView(skuItemView)
                }
            } else {
                // One or zero SKUs: the quantity shown is the item's skuNum, not the SKU's own.
                binding.llMultipleSku.isVisible = false
                binding.tvSelectedInfo.isVisible = true
                binding.tvRetailNum.isVisible = true
                binding.tvSelectedInfo.text = item.retailProductSkuList.firstOrNull()?.skuName.toString()
                binding.tvRetailNum.text = "x${item.skuNum}"
            }
        } else {
            // Each branch sets all three spec views' visibility, so a recycled row never keeps a
            // previous item's layout.
            binding.tvSelectedInfo.text = item.selectedInfo
            binding.tvSelectedInfo.isVisible = true
            binding.tvRetailNum.isVisible = false
            binding.llMultipleSku.isVisible = false
        }
    }
}
