/*
 * Orders stores by ascending distance, nearest first; compareValues ranks null as smallest.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.api.body.StoreBody

class ProductDetailSceneDistanceComparator<T> : Comparator<StoreBody> {
    override fun compare(p0: StoreBody, p1: StoreBody): Int {
        return compareValues(p0.distance, p1.distance)
    }
}
