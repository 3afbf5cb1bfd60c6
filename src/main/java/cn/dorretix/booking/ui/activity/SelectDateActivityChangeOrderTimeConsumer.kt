/*
 * For each response from the change-order-time request, broadcasts an order-refresh event on RxBus
 * and then finishes the activity.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.base.utils.RxBus
import io.reactivex.functions.Consumer

internal class SelectDateActivityChangeOrderTimeConsumer(
    private val action: SelectDateActivityChangeOrderTimeAction
) : Consumer<BaseResponse<Boolean>> {
    /**
     * The response body is never inspected, so any emission triggers the refresh and the close.
     */
    override fun accept(response: BaseResponse<Boolean>) {
        RxBus.Instance().send("event_refresh_orders")
        action.activity.finish()
    }
}
