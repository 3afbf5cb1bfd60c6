/*
 * Sends a request that moves an existing order to a new date-time and passes it through the
 * activity's rxProgress with a success message. Each emitted response then goes to the consumer
 * that refreshes orders and closes the screen.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.utils.DateUtils
import cn.dorretix.booking.api.OrderService
import cn.dorretix.booking.api.requestbody.ChangeOrderTimeBody
import io.reactivex.disposables.Disposable
import java.time.LocalDateTime

internal class SelectDateActivityChangeOrderTimeAction(
    val activity: SelectDateActivity,
    private val dateTime: LocalDateTime,
) : (() -> Disposable) {
    /**
     * The date-time is formatted with the shared formatter before sending. The chain is subscribed
     * immediately, and the returned Disposable belongs to the caller to keep or dispose.
     */
    override fun invoke(): Disposable =
        activity.rxProgress(
            OrderService.INSTANCE.changeOrderTime(
                ChangeOrderTimeBody(
                    activity.changeTimeOrderNO, DateUtils.DATE_TIME_FORMATTER.format(dateTime)
                ),
            ), "修改成功"
        ).doOnNext(SelectDateActivityChangeOrderTimeConsumer(this))
            .subscribe()
}
