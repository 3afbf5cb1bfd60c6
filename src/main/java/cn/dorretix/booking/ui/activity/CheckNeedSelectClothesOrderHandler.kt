/*
 * Completes a booking after the order detail arrives. It broadcasts refresh events, opens
 * BookSuccessActivity with a summary of the first cart entry and the order's needChooseCloth flag,
 * clears the shared date, schedule and cart state, and closes SubmitOrderActivity.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent

import cn.dorretix.base.utils.RxBus
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Order
import cn.dorretix.booking.model.OrderShow

import io.reactivex.functions.Consumer

internal class CheckNeedSelectClothesOrderHandler(private val action: CheckNeedSelectClothesAction) :
    Consumer<Order> {

    override fun accept(order: Order) {
        // InitEventsAction listens for this event and makes the activity reload its gift card.
        RxBus.Instance().send("event_update_account")
        RxBus.Instance().send("event_refresh_orders")
        // When the first cart entry is null, nothing below runs, so no screen opens and the
        // activity stays open.
        action.activity.cartHolder.data.valueAt(0)?.let {
            val intent = Intent(
                action.activity,
                BookSuccessActivity::class.java
            )
            val title = it.cover
            val prodName = it.name
            // Info text without its first three characters
            val prodServices = it.info.substring(3, it.info.length)
            // Falls back to an empty store name when no current store is set.
            val storeName = BookingConstants.CUR_STORE?.name ?: ""
            val date = action.activity.bookDateString
            intent.putExtra(
                "extra_order_show",
                OrderShow(title, prodName, prodServices, storeName, date)
            )
            intent.putExtra(
                "extra_need_select_clothes",
                order.needChooseCloth
            )
            intent.putExtra(
                "extra_order_no",
                action.activity.orderNO
            )
            // The cart is cleared only after this point, so the extras are built from the cart
            // entry before it is emptied.
            action.activity.startActivity(intent)
            BookingConstants.SELECTED_DATE = null
            BookingConstants.SELECTED_SCHEDULE = null
            action.activity.payFailedOrderNo = ""
            action.activity.cartHolder.clear()
            action.activity.finish()
        }
    }
}
