/*
 * Inflates the submit-order header item layout. It is a stateless singleton matching the inflater
 * factory shape, and the parent and attach flag are forwarded unchanged to the generated inflate.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderHeaderBinding

internal object SubmitOrderHeaderBind : (LayoutInflater, ViewGroup?, Boolean) -> ProductItemSubmitOrderHeaderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ProductItemSubmitOrderHeaderBinding {
        return ProductItemSubmitOrderHeaderBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
