package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.store.model.Shop

/**
 * Arguments are swapped so shops sort by descending sort value, highest first.
 */
private class ShopSortComparator<T> : Comparator<Shop> {
    override fun compare(o1: Shop, o2: Shop): Int {
        val sort1 = o1.sort
        val sort2 = o2.sort
        return compareValues(sort2, sort1)
    }
}
