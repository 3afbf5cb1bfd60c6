/*
 * Applies pay events to the list: the "total" tab refreshes the order in place, and the "wait" tab
 * adds it.
 */
package cn.dorretix.android.module.order.scene

import androidx.lifecycle.lifecycleScope
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun OrderListScene.payUpdateCollector() = lifecycleScope.launch {
    // Uses the same "event_order_pay" key as payAddCollector, whose "total" branch adds the order
    // instead of updating it.
    BUS.match<Order>("event_order_pay").collectLatest { order ->
        when (orderStatus) {
            "total" -> orderListAdapter.update(order)
            "wait" -> orderListAdapter.add(order)
        }
    }
}
