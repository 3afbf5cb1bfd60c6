/*
 * Orders cart products by ascending shopCart productId, with null ids from compareValues placed
 * before non-null ones.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.cart.model.CartProduct

internal class HandlerCartInfoSecondComparator : Comparator<CartProduct> {
    override fun compare(o1: CartProduct, o2: CartProduct): Int {
        return compareValues(o1.shopCart?.productId, o2.shopCart?.productId)
    }
}
