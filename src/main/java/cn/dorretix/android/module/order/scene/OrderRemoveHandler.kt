/*
 * Removes the order from the list on the "total", "close" or "complete" tabs; any other tab keeps
 * it.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.model.Order

fun OrderListScene.orderRemoveHandler(order: Order) {
    when (orderStatus) {
        "total", "close", "complete" -> orderListAdapter.remove(order)
    }
}
