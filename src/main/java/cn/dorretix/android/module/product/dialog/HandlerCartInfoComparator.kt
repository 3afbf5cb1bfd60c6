/*
 * Orders cart products by their shopCart's productId; a missing shopCart yields null, which
 * compareValues sorts first.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.cart.model.CartProduct

internal class HandlerCartInfoComparator : Comparator<CartProduct> {
    override fun compare(o1: CartProduct, o2: CartProduct): Int {
        return compareValues(o1.shopCart?.productId, o2.shopCart?.productId)
    }
}
