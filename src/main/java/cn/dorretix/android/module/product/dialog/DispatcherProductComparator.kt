/*
 * Orders Product values by ascending productId, delegating the comparison to compareValues.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.product.model.Product

internal class DispatcherProductComparator : Comparator<Product> {
    override fun compare(o1: Product, o2: Product): Int {
        return compareValues(o1.productId, o2.productId)
    }

}
