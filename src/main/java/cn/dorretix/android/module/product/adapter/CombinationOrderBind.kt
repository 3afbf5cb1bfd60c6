/*
 * Inflates the sub-order row layout of a combination package as a stateless singleton factory.
 * SubmitOrderProdsAdapter returns it from createBind, so one shared instance inflates every child
 * row, and attachToParent is passed straight through to inflate.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderCombinationOrderBinding

/**
 * 套餐子订单模板
 */
internal object CombinationOrderBind : (LayoutInflater, ViewGroup?, Boolean) -> ProductItemSubmitOrderCombinationOrderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ProductItemSubmitOrderCombinationOrderBinding {
        return ProductItemSubmitOrderCombinationOrderBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
