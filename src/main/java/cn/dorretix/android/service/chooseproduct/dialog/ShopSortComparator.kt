package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.store.model.Shop

/**
 * Orders shops by sort, largest first, since b is compared before a.
 */
class ShopSortComparator<T> : Comparator<Shop> {
    override fun compare(a: Shop, b: Shop): Int {
        return compareValues(b.sort, a.sort)
    }
}
