package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.api.body.StoreBody
import kotlin.comparisons.compareValues

class StoreDistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Every element must be a StoreBody, otherwise the cast throws; sorts by ascending
        // distance.
        return compareValues((o1 as StoreBody).distance, (o2 as StoreBody).distance)
    }
}
