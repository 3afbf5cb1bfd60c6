/*
 * Subscribes, on each call, to the bus's String messages and keeps the account-updated ones. These
 * are handled on the main thread, and the caller owns the returned Disposable.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.utils.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Refreshes the fragment whenever the account is updated. */
internal class InitEventsAccountAction(val fragment: StoreFragment) : () -> Disposable {
   override fun invoke(): Disposable = RxBus.Instance().toFlowable(String::class.java)
      .filter(AccountUpdatedFilter)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(AccountUpdatedConsumer(this))
      .subscribe()
}
