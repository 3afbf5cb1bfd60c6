/*
 * Subscribes, when invoked, to refresh-coupon bus messages and reloads coupons; the caller
 * disposes the result.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.utils.RxBus
import io.reactivex.disposables.Disposable

internal class StoreEventSubscriptionThree(val fragment: StoreFragment) : () -> Disposable {

    override fun invoke(): Disposable {

        val flowable = RxBus.Instance().toFlowable(String::class.java)
        // Without observeOn, the handler runs on whichever thread delivers the event.
        return flowable.filter(StoreEventFilterRefreshCoupon)
            .doOnNext(StoreEventHandlerRefreshCoupon(this))
            .subscribe()
    }
}
