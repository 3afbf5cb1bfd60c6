/*
 * Applies refund events by tab: "total" refreshes the order, "close" adds it, "wait" removes it,
 * and other tabs ignore the event.
 */
package cn.dorretix.android.module.order.scene

import androidx.lifecycle.lifecycleScope
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Returns the Job, which stops when the scene's lifecycleScope is cancelled.
 */
fun OrderListScene.refundCollector() = lifecycleScope.launch {
    BUS.match<Order>("event_order_refund").collectLatest { order ->
        when (orderStatus) {
            "total" -> orderListAdapter.update(order)
            "close" -> orderListAdapter.add(order)
            "wait" -> orderListAdapter.remove(order)
        }
    }
}
