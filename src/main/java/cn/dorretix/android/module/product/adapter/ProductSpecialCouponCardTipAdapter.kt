/*
 * Binds each String item as the text of one coupon card tip row, and every row uses the same
 * layout whatever its view type.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductItemSpecialCouponCardTipBinding

class ProductSpecialCouponCardTipAdapter : BriefAdapter<String>() {

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        // The cast relies on the binding having come from createBind below.
        binding as ProductItemSpecialCouponCardTipBinding
        binding.tvDesc.text = item
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSpecialCouponCardTipBinding::inflate
}
