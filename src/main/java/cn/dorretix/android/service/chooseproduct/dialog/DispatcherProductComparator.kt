/*
 * Orders products by sort, highest first, because compareValues receives b before a.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product

class DispatcherProductComparator<T> : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int {
        return compareValues(b.sort, a.sort)
    }
}
