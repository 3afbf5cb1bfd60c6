/*
 * Sorts products with the largest sort value first.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product

/**
 * Orders products by sort descending, so a larger sort comes first.
 */
class ProductSortDescendingComparator<T> : Comparator<Product> {
    override fun compare(left: Product, right: Product): Int {
        // The arguments are swapped: sorts 3 and 7 give compareValues(7, 3) > 0, so 7 comes first.
        return compareValues(right.sort, left.sort)
    }
}
