/*
 * Comparators that order Shop objects by their sort value, highest first. They get this order by
 * passing the two sort values to compareValues in reversed order.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.store.model.Shop
import kotlin.comparisons.compareValues

class ShopSortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each element is cast to Shop, so sorting a list that holds any other type throws
        // ClassCastException.
        return compareValues((o2 as Shop).sort, (o1 as Shop).sort)
    }
}

private class ShopSortDescComparator<T> : Comparator<Shop> {
    override fun compare(o1: Shop, o2: Shop): Int {
        val sort1 = o1.sort
        val sort2 = o2.sort
        return compareValues(sort2, sort1)
    }
}
