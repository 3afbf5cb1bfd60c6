/*
 * Combines the store count and total count emitted together by Flowable.zip into a Pair with the
 * store count first. The consumer reads them as first and second.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.booking.model.ChristmasDailyCount
import io.reactivex.functions.BiFunction

internal object SelectDateActivityChristmasSaleCountZipper : BiFunction<ChristmasDailyCount, ChristmasDailyCount, Pair<ChristmasDailyCount, ChristmasDailyCount>> {
    override fun apply(
        saleCount: ChristmasDailyCount,
        totalSaleCount: ChristmasDailyCount,
    ): Pair<ChristmasDailyCount, ChristmasDailyCount> = saleCount to totalSaleCount
}
