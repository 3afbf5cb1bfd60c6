/*
 * Sorts cart products with the largest sort value first.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.cart.model.CartProduct

/**
 * Orders by sort descending; a larger sort comes first, ties stay equal.
 */
class CartProductSortDescendingComparator<T> : Comparator<CartProduct> {
    override fun compare(left: CartProduct, right: CartProduct): Int {
        // The arguments are swapped: sorts 5 and 2 give compareValues(2, 5) < 0, so 5 comes first.
        return compareValues(right.sort, left.sort)
    }
}
