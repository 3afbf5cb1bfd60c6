/*
 * Zips one store-count emission with one total-count emission into pairs. Each pair goes to the
 * consumer that fills the activity's lists, and reservations reload once the stream ends.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.booking.model.ChristmasDailyCount
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

internal class SelectDateActivityChristmasSaleCountLimitAction(
    val activity: SelectDateActivity,
    private val storeSaleCountPublisher: Flowable<ChristmasDailyCount>,
    private val totalSaleCountPublisher: Flowable<ChristmasDailyCount>,
) : (() -> Disposable) {
    override fun invoke(): Disposable =
        Flowable.zip(
            storeSaleCountPublisher, totalSaleCountPublisher, SelectDateActivityChristmasSaleCountZipper
        ).doOnNext(SelectDateActivityChristmasSaleCountConsumer(this))
            .doOnTerminate(SelectDateActivityChristmasSaleCountCompleteAction(this))
            .subscribe({ }, { })
}
