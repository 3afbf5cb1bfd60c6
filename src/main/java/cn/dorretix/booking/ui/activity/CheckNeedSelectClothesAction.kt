/*
 * Fetches the payFailedOrderNo order through the activity's rxProgress wrapper, unwraps it with
 * CheckNeedSelectClothesOrderMapper, and hands it to CheckNeedSelectClothesOrderHandler.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.booking.api.OrderService

import io.reactivex.disposables.Disposable

internal class CheckNeedSelectClothesAction(val activity: SubmitOrderActivity) :
    () -> Disposable {

    /**
     * Subscribes at once, and the caller must dispose the returned Disposable to cancel the
     * request.
     */
    override fun invoke(): Disposable = activity.rxProgress(
        OrderService.INSTANCE.getOrderDetail(activity.payFailedOrderNo),
        "",
        false
    ).map(CheckNeedSelectClothesOrderMapper)
        .doOnNext(CheckNeedSelectClothesOrderHandler(this))
        .subscribe()
}
