/*
 * Listens on the event bus for birth-gift exchange events and writes the received order into this
 * scene's list adapter so its row shows the new state.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest

/**
 * 更新兑换生日礼品状态
 */
internal suspend fun OrderListScene.collectBirthGiftExchange() {
    // Only the complete, total, wait and process statuses apply the update, and each does the same
    // thing; any other orderStatus drops the event.
    BUS.match<Order>("event_order_exchange_birth_gift").collectLatest { order ->
        when (orderStatus) {
            "complete", "total" -> {
                orderListAdapter.update(order)
            }
            "wait" -> {
                orderListAdapter.update(order)
            }
            "process" -> {
                orderListAdapter.update(order)
            }
        }
    }
}
