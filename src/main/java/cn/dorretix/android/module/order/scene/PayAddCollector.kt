/*
 * On each pay event, the "total" tab adds the order to its list, and every other tab ignores the
 * event.
 */
package cn.dorretix.android.module.order.scene

import androidx.lifecycle.lifecycleScope
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun OrderListScene.payAddCollector() = lifecycleScope.launch {
    // collectLatest cancels a handler that is still running when a newer event arrives.
    BUS.match<Order>("event_order_pay").collectLatest { order ->
        when (orderStatus) {
            "total" -> orderListAdapter.add(order)
        }
    }
}
