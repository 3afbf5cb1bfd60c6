package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.cart.api.body.StoreBody

/**
 * Orders store bodies by distance ascending, so the nearest store sorts first.
 */
class StoreDistanceComparator<T> : Comparator<StoreBody> {
    override fun compare(a: StoreBody, b: StoreBody): Int {
        return compareValues(a.distance, b.distance)
    }
}
