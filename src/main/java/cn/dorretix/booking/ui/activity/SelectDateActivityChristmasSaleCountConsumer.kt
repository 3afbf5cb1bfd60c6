/*
 * Copies a zipped pair of store and total Christmas daily counts into the activity's two count
 * lists and records the server time.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.booking.model.ChristmasDailyCount
import io.reactivex.functions.Consumer

internal class SelectDateActivityChristmasSaleCountConsumer(
    private val action: SelectDateActivityChristmasSaleCountLimitAction,
) : Consumer<Pair<ChristmasDailyCount, ChristmasDailyCount>> {
    override fun accept(pair: Pair<ChristmasDailyCount, ChristmasDailyCount>) {
        with(action.activity.christmasSaleCounts) {
            clear()
            // Each list is cleared first, so a null data field leaves the list empty instead of
            // keeping stale entries.
            pair.first.data?.let {
                addAll(it)
            }
        }

        with(action.activity.christmasTotalSaleCounts) {
            clear()
            pair.second.data?.let {
                addAll(it)
            }
        }

        // Only the total-count response supplies the time. It is divided by 1,000,000, so with an
        // integer type 2,500,000 becomes 2.
        action.activity.serverTimeSeconds = pair.second.serverTime / 1000000
    }
}
