/*
 * Reloads the order list after a payment succeeds, but only when the list shows the total or wait
 * status.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.base.utils.BUS

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun OrderListScene.observeOrderPaySuccess() {
    // collectLatest cancels a handler still running when a newer event arrives.
    BUS.match<Nothing?>("event_submit_order_pay_success").collectLatest {
        if (orderStatus == "total" || orderStatus == "wait")
            binding.state.listLoad(
                listLoader,
                asyncScope
            )
    }
}
