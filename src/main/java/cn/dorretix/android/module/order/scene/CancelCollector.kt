/*
 * Applies order cancel events to the list: the "total" tab refreshes the order in place, the
 * "close" tab adds it, and other tabs ignore it.
 */
package cn.dorretix.android.module.order.scene

import androidx.lifecycle.lifecycleScope
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Returns the launched Job, which lifecycleScope cancels when the scene is destroyed.
 */
fun OrderListScene.cancelCollector() = lifecycleScope.launch {
    BUS.match<Order>("event_order_cancel").collectLatest { order ->
        when (orderStatus) {
            "total" -> orderListAdapter.update(order)
            "close" -> orderListAdapter.add(order)
        }
    }
}
