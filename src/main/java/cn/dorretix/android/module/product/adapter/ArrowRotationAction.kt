/*
 * Sets the combination item's arrow rotation from an expanded flag.
 */
package cn.dorretix.android.module.product.adapter

import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderCombinationBinding

internal class ArrowRotationAction(
    private val binding: ProductItemSubmitOrderCombinationBinding,
) : (Boolean) -> Unit {
    override fun invoke(isExpand: Boolean) {
        // Expanded turns the arrow to -90 degrees, collapsed to 90.
        if (isExpand) {
            binding.ivArrow.rotation = -90f
        } else {
            binding.ivArrow.rotation = 90f
        }
    }
}
