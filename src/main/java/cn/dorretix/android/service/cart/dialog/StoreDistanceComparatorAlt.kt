/*
 * Factory that returns a new ascending-distance store comparator on each call.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.api.body.StoreBody

internal fun comparator(): Comparator<StoreBody> = StoreDistanceComparator()
