/*
 * Click handler that opens ChangeStoreActivity for the shared selected date, passing it that day's
 * time window and a header title, then reports the click to analytics. Nothing is launched when
 * BookingConstants.SELECTED_DATE is null. The result comes back to SelectDateActivity under
 * REQUEST_CODE_CHANGE_STORE.
 */
package cn.dorretix.booking.ui.activity

import android.content.Intent
import android.view.View
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingActivitySelectDateBinding
import cn.dorretix.booking.utils.StringUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.time.LocalTime

internal class SelectDateChangeStoreListener(
    private val binding: BookingActivitySelectDateBinding,
    private val activity: SelectDateActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        BookingConstants.SELECTED_DATE?.also {
            // The window runs from 00:00 to 23:30 of the selected day, and both ends are formatted
            // with YMD_HM_FORMATTER.
            val startDate = DateUtils.YMD_HM_FORMATTER.format(it.atTime(LocalTime.of(0, 0)))
            val endDate = DateUtils.YMD_HM_FORMATTER.format(it.atTime(LocalTime.of(23, 30)))
            val title = activity.getString(
                R.string.booking_format_change_store_header_date,
                StringUtils.MD_SHOW_FORMATTER.format(it)
            )
            // The launch goes through the activity rather than the view context, so the activity
            // receives the result.
            activity.startActivityForResult(Intent(binding.root.context, ChangeStoreActivity::class.java).apply {
                putExtra("extra_date_start", startDate)
                putExtra("extra_date_end", endDate)
                putExtra("extra_change_store_title", title)
            }, BookingConstants.REQUEST_CODE_CHANGE_STORE)
        }
        // The click is tracked even when no date is set and nothing opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
