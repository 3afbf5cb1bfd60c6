/*
 * Settles the orders just created by a checkout submission. handleCreatedOrders records their
 * numbers and then, if the total pay price is nonzero, splits orders and retail sub-orders into
 * zero-amount ones, sent through submitFreeOrders, and ones passed with the selected pay type to
 * payChecker. When the total is zero, it settles everything through CartStore.payZero and pushes
 * the success scene. showSubmitError toasts an API error's message.
 */
package cn.dorretix.android.module.product.scene

import androidx.core.os.bundleOf
import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.cart.api.body.PayZeroBody
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.CreateOrderInfo
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.service.pay.model.PayParams
import java.math.BigDecimal

/**
 * An error with a null message shows nothing.
 */
fun showSubmitError(e: ApiError) {
    e.message?.let { Toaster.toast(it) }
}

internal suspend fun SubmitOrderScene.handleCreatedOrders(info: CreateOrderInfo) {
    trackSubmitSuccess(info)
    // Kept on the scene, and the zero-total branch passes it on to SubmitOrderSuccessScene.
    submittedOrderNos = info.orders.map { it.orderNo }
    // compareTo ignores scale, so 0.00 and 0 both count as zero here.
    if (payPrice.compareTo(BigDecimal.ZERO) != 0) {
        // orders with nothing left to pay are settled as free orders, the rest go to the pay checker
        val zeroPayOrders = mutableListOf<PayZeroBody.Order>()
        val payOrders = mutableListOf<PayParams.Order>()
        info.orders.forEach { order ->
            if (order.payMoney == 0f) {
                // A zero-paid order is tagged gift_card when any gift card amount covered it,
                // otherwise cash.
                val payChannel = if (order.giftCardPayMoney > 0f) "gift_card" else "cash"
                zeroPayOrders.add(PayZeroBody.Order(order.orderNo, "order", payChannel))
            } else {
                payOrders.add(PayParams.Order(order.orderNo, order.payMoney, "order"))
            }
            order.retailOrders.forEach { ro ->
                if (ro.payMoney == 0f) {
                    zeroPayOrders.add(PayZeroBody.Order(ro.retailOrderNum, "retail_order", ""))
                } else {
                    payOrders.add(PayParams.Order(ro.retailOrderNum, ro.payMoney, "retail_order"))
                }
            }
        }
        if (zeroPayOrders.isNotEmpty()) {
            submitFreeOrders(zeroPayOrders)
        }
        modal.dismiss()
        // With no selected pay type this returns after free orders were submitted and the modal
        // dismissed, starting no payment.
        val payType = adapter.selectedPayType ?: return
        // Holds only orders still needing payment, unlike submittedOrderNos.
        payOrderNos = payOrders.map { it.orderNum }
        payChecker.pay(PayParams(payOrders, info.isSplitPay), payType)
    } else {
        // Every order and retail order is settled as free, whatever its own payMoney.
        val zeroPayOrders = mutableListOf<PayZeroBody.Order>()
        info.orders.forEach { order ->
            val payChannel = if (order.giftCardPayMoney > 0f) "gift_card" else "cash"
            zeroPayOrders.add(PayZeroBody.Order(order.orderNo, "order", payChannel))
            order.retailOrders.forEach { ro ->
                zeroPayOrders.add(PayZeroBody.Order(ro.retailOrderNum, "retail_order", ""))
            }
        }
        // A failed response returns with the modal still shown.
        val response = CartStore.payZero(PayZeroBody(zeroPayOrders))
        if (!response.success()) return
        modal.dismiss()
        if (!response.success()) return
        Toaster.toast(R.string.base_pay_success)
        // Paid products leave the cart only for cart purchases.
        if (cartStore.state.buyType == BuyType.CART) deletePaidCartProds()
        updateUserDataAfterSubmit()
        push(SubmitOrderSuccessScene::class.java, bundleOf("order_num_list" to submittedOrderNos))
        BUS.send(Event("event_submit_order_pay_success", null))
    }
}
