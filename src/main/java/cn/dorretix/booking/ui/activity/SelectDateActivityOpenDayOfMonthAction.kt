/*
 * Opens the day-of-month picker for a result, the same launch the date-selection action performs.
 * The pick returns under REQUEST_CODE_DAY_OF_MONTH.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.databinding.BookingActivitySelectDateBinding

internal class SelectDateActivityOpenDayOfMonthAction(
    private val binding: BookingActivitySelectDateBinding,
    private val activity: SelectDateActivity,
) : (() -> Unit) {
    override fun invoke() =
        activity.startActivityForResult(
            Intent(binding.root.context, SelectDayOfMonthActivity::class.java),
            BookingConstants.REQUEST_CODE_DAY_OF_MONTH,
        )
}
