/*
 * When invoked, subscribes to String bus events, keeps those passing StoreEventFilterOne and hands
 * them to StoreEventHandlerOne on the main thread; the caller owns the returned Disposable and
 * must dispose it.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.utils.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class StoreEventSubscriptionOne(val fragment: StoreFragment) : () -> Disposable {

    override fun invoke(): Disposable {

        val flowable = RxBus.Instance().toFlowable(String::class.java)
        return flowable.filter(StoreEventFilterOne)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(StoreEventHandlerOne(this))
            .subscribe()
    }
}
