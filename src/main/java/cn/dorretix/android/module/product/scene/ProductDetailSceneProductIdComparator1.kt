/*
 * Orders cart products by ascending productId; compareValues ranks null ids before all others.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProduct

class ProductDetailSceneProductIdComparator1<T> : Comparator<CartProduct> {
    override fun compare(p0: CartProduct, p1: CartProduct): Int {
        return compareValues(p0.productId, p1.productId)
    }
}
