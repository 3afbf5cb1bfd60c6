/*
 * Subscribes to String messages on RxBus. Change-store messages that carry a new shared store
 * switch the fragment to it and refresh the fragment. Disposing the result stops listening.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.utils.RxBus
import io.reactivex.disposables.Disposable

internal class InitEventsStoreAction(val fragment: StoreFragment) : () -> Disposable {
   override fun invoke(): Disposable = RxBus.Instance().toFlowable(String::class.java)
      .filter(BusMessageFilter)
      .filter(CurStoreChangedFilter(this))
      .doOnNext(CurStoreChangedConsumer(this))
      .subscribe()
}
