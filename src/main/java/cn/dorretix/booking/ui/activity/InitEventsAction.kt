/*
 * Subscribes to String events on RxBus and, for each account-update event, has
 * UpdateAccountEventHandler reload the activity's gift card.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.utils.RxBus

import io.reactivex.disposables.Disposable

internal class InitEventsAction(val activity: SubmitOrderActivity) : () -> Disposable {

    override fun invoke(): Disposable = RxBus.Instance()
        .toFlowable(String::class.java)
        .filter(UpdateAccountEventPredicate)
        .doOnNext(UpdateAccountEventHandler(this))
        .subscribe()
}
