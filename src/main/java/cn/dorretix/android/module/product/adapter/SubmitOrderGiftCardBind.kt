/*
 * Inflates the gift card item layout of the submit-order list. It is one stateless shared object
 * whose invoke matches the inflater factory shape, so it can be passed around as that function
 * value.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderGiftCardBinding

/**
 * 礼品卡
 */
internal object SubmitOrderGiftCardBind : (LayoutInflater, ViewGroup?, Boolean) -> ProductItemSubmitOrderGiftCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ProductItemSubmitOrderGiftCardBinding {
        return ProductItemSubmitOrderGiftCardBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
