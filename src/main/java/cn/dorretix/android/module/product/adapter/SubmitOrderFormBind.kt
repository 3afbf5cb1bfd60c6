/*
 * Inflates the submit-order form item layout. It is a stateless singleton whose signature matches
 * the inflater factory shape, so callers can pass it as that function value and reuse it.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderFormBinding

internal object SubmitOrderFormBind : (LayoutInflater, ViewGroup?, Boolean) -> ProductItemSubmitOrderFormBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ProductItemSubmitOrderFormBinding {
        return ProductItemSubmitOrderFormBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
