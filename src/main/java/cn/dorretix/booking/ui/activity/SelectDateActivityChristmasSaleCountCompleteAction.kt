/*
 * When the Christmas sale-count stream terminates, whether it completes or fails, reloads the
 * activity's reservations.
 */
package cn.dorretix.booking.ui.activity

import io.reactivex.functions.Action

internal class SelectDateActivityChristmasSaleCountCompleteAction(
    private val action: SelectDateActivityChristmasSaleCountLimitAction,
) : Action {
    override fun run() {
        action.activity.getReserves()
    }
}
