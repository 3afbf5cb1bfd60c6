/*
 * Subscribes, when invoked, to booking-tab-selected bus messages and replays the fragment's scroll
 * animation; the caller owns and disposes the returned Disposable.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.utils.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class StoreEventSubscriptionTwo(val fragment: StoreFragment) : () -> Disposable {

    override fun invoke(): Disposable {

        val flowable = RxBus.Instance().toFlowable(String::class.java)
        // observeOn moves handling to the main thread, where view animation must run.
        return flowable.filter(StoreEventFilterBookingSelected)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(StoreEventHandlerBookingSelected(this))
            .subscribe()
    }
}
