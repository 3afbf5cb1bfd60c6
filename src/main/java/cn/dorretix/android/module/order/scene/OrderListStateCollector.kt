/*
 * Applies each emitted order-list state to the scene by refreshing the paging info and then
 * rendering the state.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.ui.ext.toPageInfo
import cn.dorretix.android.bu.order.state.OrderListState

import kotlinx.coroutines.flow.FlowCollector

internal class OrderListStateCollector(
    private val scene: OrderListScene
) : FlowCollector<OrderListState> {

    override suspend fun emit(value: OrderListState) {
        scene.pagerInfo = value.pager.toPageInfo(value.sumOfPager)
        scene.render(value)
        // One order is patched in the adapter only when replaceResult is exactly true and an order
        // is present. A null replaceResult counts as false.
        if (value.replaceResult == true && value.order != null) {
            scene.orderListAdapter.update(value.order!!)
        }
    }
}
