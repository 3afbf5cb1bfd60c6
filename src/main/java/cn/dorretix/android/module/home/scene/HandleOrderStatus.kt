/*
 * Suspend handler that branches on order status: a submitted order keeps the flow going with a
 * payment countdown, and any other status routes to the success page.
 */
package cn.dorretix.android.module.home.scene

import androidx.core.os.bundleOf
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.order.model.Order

internal class HandleOrderStatus(private val scene: HomeScene) : suspend (Order) -> Unit {
    override suspend fun invoke(order: Order) {
        if (order.status == Order.Status.SUBMITTED) {
            scene.isContinue = true
            // The countdown starts only when the scene holds index order info; otherwise nothing
            // runs.
            scene.indexOrder?.orderInfo?.let { scene.startWaitPayTickDown(it) }
        } else {
            scene.isContinue = false
            scene.route("mainto://app/submit_order_success", bundleOf("order_num_list" to listOf(order.orderNo)))
        }
    }
}
