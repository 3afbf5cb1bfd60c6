/*
 * Comparators that order StoreBody objects by distance, nearest first. The generic version casts
 * both elements to StoreBody, so any other element type throws ClassCastException.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.api.body.StoreBody
import kotlin.comparisons.compareValues

class StoreDistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as StoreBody).distance, (o2 as StoreBody).distance)
    }
}

private class StoreBodyDistanceComparator<T> : Comparator<StoreBody> {
    override fun compare(o1: StoreBody, o2: StoreBody): Int {
        val distance1 = o1.distance
        val distance2 = o2.distance
        return compareValues(distance1, distance2)
    }
}
