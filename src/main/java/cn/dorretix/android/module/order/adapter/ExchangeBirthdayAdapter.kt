/*
 * List adapter that inflates the birthday-exchange row binding and fills it from a
 * MemberRetailProduct. The image URL joins the product's host with the first SKU's image path. The
 * SKU names are joined with "、", and the price is formatted through the order_money string.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.order.model.MemberRetailProduct
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderItemExchangeBirthdayBinding

/**
 * 生日礼遇：每页一件可兑换的礼品，图片取第一个规格
 */
class ExchangeBirthdayAdapter : BriefAdapter<MemberRetailProduct>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        OrderItemExchangeBirthdayBinding::inflate

    override fun bind(binding: ViewBinding, item: MemberRetailProduct, position: Int) {
        // The cast matches the binding type that createBind inflates for every view type.
        binding as OrderItemExchangeBirthdayBinding
        // With no SKU, or an SKU without an image, the URL is the host alone. For example, a host
        // ending in / gives just that host.
        binding.svSkuImg.setImageURI(item.host + item.sku.firstOrNull()?.image.orEmpty())
        binding.tvProductName.text = item.productName
        // An empty SKU list leaves the SKU text empty.
        binding.tvSkuName.text = item.sku.joinToString("、") { it.name }
        binding.tvPrice.text = binding.context.resString(R.string.order_money, item.money)
    }
}
