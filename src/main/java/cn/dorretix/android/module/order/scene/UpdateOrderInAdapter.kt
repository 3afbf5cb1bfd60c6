/*
 * Passes the order given at construction to the scene's list adapter through update.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.model.Order

/**
 * 在列表适配器中更新该订单的数据
 */
internal class UpdateOrderInAdapter(
    private val scene: OrderListScene,
    private val order: Order
) {
    suspend operator fun invoke() {
        scene.orderListAdapter.update(order)
    }

}
