/*
 * Orders store bodies by ascending distance, so the nearest store sorts first.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.api.body.StoreBody

/**
 * 门店按距离升序
 */
internal class StoreDistanceComparator : Comparator<StoreBody> {
    override fun compare(o1: StoreBody, o2: StoreBody): Int = compareValues(o1.distance, o2.distance)
}
