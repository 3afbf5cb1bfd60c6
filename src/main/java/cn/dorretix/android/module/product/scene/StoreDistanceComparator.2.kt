package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.api.body.StoreBody

/**
 * Orders stores by ascending distance; compareValues puts a null distance before any non-null one.
 */
private class StoreDistanceComparator<T> : Comparator<StoreBody> {
    override fun compare(o1: StoreBody, o2: StoreBody): Int {
        val distance1 = o1.distance
        val distance2 = o2.distance
        return compareValues(distance1, distance2)
    }
}
