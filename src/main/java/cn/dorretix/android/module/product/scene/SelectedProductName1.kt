/*
 * Maps a cart product to its name for use as display text.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProduct

object SelectedProductName1 : (CartProduct) -> CharSequence {
    override fun invoke(it: CartProduct): CharSequence {
        return it.name
    }
}
