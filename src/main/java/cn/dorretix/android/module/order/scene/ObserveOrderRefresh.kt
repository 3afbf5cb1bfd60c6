/*
 * Reloads page 1 with the current page size whenever an order refresh event is posted.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.utils.BUS

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun OrderListScene.observeOrderRefresh() {
    BUS.match<Unit>("event_order_refresh").collectLatest {
        loadData(1, pageSize)
    }
}
