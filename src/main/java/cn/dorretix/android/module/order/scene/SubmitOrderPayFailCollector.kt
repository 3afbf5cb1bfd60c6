/*
 * Reloads the whole order list through listLoader on each submit-order payment failure event,
 * ignoring the event's payload.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OrderListScene.collectSubmitOrderPayFail() {
    BUS.match<Any>("event_submit_order_pay_fail").collectLatest {
        binding.state.listLoad(listLoader, asyncScope)
    }
}
