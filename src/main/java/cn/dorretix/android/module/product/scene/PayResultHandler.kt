/*
 * Handles a paged order list response after payment. It first clears paid cart products for cart
 * purchases, then decides between failure and success. If any returned order number is among the
 * scene's pay order numbers, it toasts failure, routes to the orders tab and posts the failure
 * event. Otherwise it toasts success, pushes SubmitOrderSuccessScene with the submitted order
 * numbers and posts the success event.
 */
package cn.dorretix.android.module.product.scene

import androidx.core.os.bundleOf

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.module.product.R

import retrofit2.Response

internal class PayResultHandler(private val scene: SubmitOrderScene) {
    suspend operator fun invoke(response: Response<Msg<Pager<Order>>>) {
        // Cart deletion runs before the response is checked, whatever the outcome.
        if (scene.cartStore.state.buyType == BuyType.CART) {
            scene.deletePaidCartProds()
        }

        // An unsuccessful or empty response also ends in the success branch, so an HTTP error is
        // shown as a success.
        if (response.isSuccessful && !response.data()?.data.isNullOrEmpty()) {
            if (response.data()!!.data.map { it.orderNo }.intersect(scene.payOrderNos).isNotEmpty()) {
                Toaster.toast(R.string.base_pay_fail)
                scene.route("mainto://app/main?tab=orders&order_state=all")
                BUS.send(Event("event_submit_order_pay_fail", null))
            } else {
                Toaster.toast(R.string.base_pay_success)
                scene.push(SubmitOrderSuccessScene::class.java, bundleOf("order_num_list" to scene.submittedOrderNos))
                BUS.send(Event("event_submit_order_pay_success", null))
            }
        } else {
            Toaster.toast(R.string.base_pay_success)
            scene.push(SubmitOrderSuccessScene::class.java, bundleOf("order_num_list" to scene.submittedOrderNos))
            BUS.send(Event("event_submit_order_pay_success", null))
        }
    }
}
