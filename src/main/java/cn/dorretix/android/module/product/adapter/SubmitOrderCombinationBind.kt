/*
 * Inflates the combination package item layout through a stateless singleton of the
 * (LayoutInflater, ViewGroup?, Boolean) factory shape. Callers can hand out the same instance
 * wherever that binding is needed, and the attach flag goes straight to the generated inflate.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderCombinationBinding

/**
 * 套餐
 */
internal object SubmitOrderCombinationBind : (LayoutInflater, ViewGroup?, Boolean) -> ProductItemSubmitOrderCombinationBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ProductItemSubmitOrderCombinationBinding {
        return ProductItemSubmitOrderCombinationBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
