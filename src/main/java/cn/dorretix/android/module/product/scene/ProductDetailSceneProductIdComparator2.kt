/*
 * Sorts cart products by productId in ascending order, with compareValues ranking null first.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProduct

class ProductDetailSceneProductIdComparator2<T> : Comparator<CartProduct> {
    override fun compare(p0: CartProduct, p1: CartProduct): Int {
        return compareValues(p0.productId, p1.productId)
    }
}
