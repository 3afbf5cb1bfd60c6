/*
 * Orders shops by sort with the highest first, by swapping the arguments to compareValues.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.store.model.Shop

/**
 * 门店按 Shop.sort 降序
 */
internal class ShopSortDescComparator : Comparator<Shop> {
    override fun compare(o1: Shop, o2: Shop): Int {
        return compareValues(o2.sort, o1.sort)
    }
}
