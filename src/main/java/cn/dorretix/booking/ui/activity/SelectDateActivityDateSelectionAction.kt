/*
 * Handles a date-selection callback by either opening the day-of-month picker for a result or
 * resetting the activity's day range to today.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.databinding.BookingActivitySelectDateBinding
import java.time.LocalDate

internal class SelectDateActivityDateSelectionAction(
    private val binding: BookingActivitySelectDateBinding,
    private val activity: SelectDateActivity,
) : ((Boolean, Boolean, LocalDate) -> Unit) {
    override fun invoke(openDayOfMonth: Boolean, resetToToday: Boolean, date: LocalDate) {
        // openDayOfMonth takes precedence over resetToToday. When both are false nothing happens,
        // and the date argument is not used in either branch.
        if (openDayOfMonth)
            activity.startActivityForResult(
                Intent(
                    binding.root.context,
                    SelectDayOfMonthActivity::class.java
                ), BookingConstants.REQUEST_CODE_DAY_OF_MONTH
            )
        else if (resetToToday) {
            activity.updateDayRange(activity.today)
        }
    }
}
