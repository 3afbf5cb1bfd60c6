/*
 * After payment, fetches the details of the paid order and acts on its status. An order still
 * marked as submitted gets a payment-failure toast. An order waiting for shooting is updated in
 * the list adapter, and the app then routes to the submit-success page with that order number.
 */
package cn.dorretix.android.module.order.scene

import androidx.core.os.bundleOf

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import cn.dorretix.android.service.pay.model.PayParams

internal class OrderDetailRouter(
    private val scene: OrderListScene,
    private val list: List<PayParams.Order>
) {

    suspend operator fun invoke() {
        // The first order in the list is used. An empty list falls back to the scene's
        // toPayingOrderNo.
        val orderId = list.firstOrNull()?.orderNum ?: scene.toPayingOrderNo
        val resp = OrderDetailStore.getOrderDetail(orderId)
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            val order = resp.data()!!
            // Statuses other than these two get no toast and no navigation.
            if (order.status == Order.Status.SUBMITTED) {
                Toaster.toast(R.string.base_pay_fail)
            } else if (order.status == Order.Status.WAIT_SHOOTING) {
                scene.orderListAdapter.update(order)
                scene.route(
                    "mainto://app/submit_order_success",
                    bundleOf("order_num_list" to listOf(order.orderNo))
                )
            }
        } else {
            Logger.d("resp of ${Order::class.java} is empty!")
        }
    }
}
