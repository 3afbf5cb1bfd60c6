/*
 * Settles a payment from the re-fetched order's status. WAIT_SHOOTING counts as paid and calls the
 * activity's paySuccess. Any other status shows a toast, refreshes orders, opens a fixed app URI,
 * signals the wait-pay order selection and clears the booking state. In both cases the paying
 * flags are reset and the activity finishes.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import android.net.Uri

import cn.dorretix.base.event.OrderEvent
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Order

import io.reactivex.functions.Consumer

internal class CheckOrderPaySuccessOrderHandler(private val action: CheckOrderPaySuccessAction) :
    Consumer<Order> {

    override fun accept(order: Order?) {
        // A null order or a null status falls into the else branch and is treated as unpaid.
        when (order?.status) {
            Order.Status.WAIT_SHOOTING -> {
                action.activity.paySuccess()
            }

            else -> {
                Toaster.toast("\u672a\u652f\u4ed8\u6210\u529f")
                RxBus.Instance().send("event_refresh_orders")
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("mainto://app/main")
                )
                action.activity.startActivity(intent)
                // This OrderEvent is sent after the view intent starts, with the wait-pay order
                // selection tag.
                RxBus.Instance().send(OrderEvent("event_select_order_wait_pay"))
                BookingConstants.SELECTED_DATE = null
                BookingConstants.SELECTED_SCHEDULE = null
                action.activity.payFailedOrderNo = ""
                action.activity.cartHolder.clear()
            }
        }
        // Runs after either branch, so every status check ends with the flags cleared and the
        // activity finished.
        action.activity.isGetPayResult = false
        action.activity.isPaying = false
        action.activity.finish()
    }
}
