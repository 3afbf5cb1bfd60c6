/*
 * Opens a bottom dialog listing the given shop's phone numbers when invoked. It takes its context
 * from the combination item binding.
 */
package cn.dorretix.android.module.product.adapter

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.ui.dialog.PhoneListBottomDialog
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.module.product.databinding.ProductItemSubmitOrderCombinationBinding

internal class StorePhoneAction(
    private val binding: ProductItemSubmitOrderCombinationBinding,
    private val store: Shop
) : () -> Unit {

    override fun invoke() {
        // A new dialog is built on each call.
        val d = PhoneListBottomDialog(binding.context)
        d.setStorePhone(store.storePhone, false)
        d.show()
    }
}
