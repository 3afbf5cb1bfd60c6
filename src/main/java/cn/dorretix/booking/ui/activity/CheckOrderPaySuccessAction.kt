/*
 * Re-fetches the payFailedOrderNo order through the activity's rxProgress wrapper and passes the
 * unwrapped Order to CheckOrderPaySuccessOrderHandler, which settles the payment outcome.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.booking.api.OrderService

import io.reactivex.disposables.Disposable

internal class CheckOrderPaySuccessAction(val activity: SubmitOrderActivity) : () -> Disposable {

    override fun invoke(): Disposable = activity.rxProgress(
        OrderService.INSTANCE.getOrderDetail(activity.payFailedOrderNo),
        "",
        false
    ).map(CheckOrderPaySuccessOrderMapper)
        .doOnNext(CheckOrderPaySuccessOrderHandler(this))
        .subscribe()
}
