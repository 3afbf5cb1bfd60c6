/*
 * Collects share-order events from the bus and updates the shared order's row in the adapter.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest

/**
 * 分享订单
 */
internal suspend fun OrderListScene.collectShareOrder() {
    // Only total and complete statuses apply the update; all others drop it.
    BUS.match<Order>("event_share_order").collectLatest { order ->
        if (orderStatus == "total") {
            orderListAdapter.update(order)
        } else if (orderStatus == "complete") {
            orderListAdapter.update(order)
        }
    }
}
