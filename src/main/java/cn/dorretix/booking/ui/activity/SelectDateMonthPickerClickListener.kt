package cn.dorretix.booking.ui.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import cn.dorretix.booking.BookingConstants
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Click handler that opens SelectDayOfMonthActivity for a result under REQUEST_CODE_DAY_OF_MONTH,
 * then tracks the click.
 */
internal class SelectDateMonthPickerClickListener(
    private val layout: LinearLayout,
    private val activity: SelectDateActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The launch goes through SelectDateActivity so the result comes back to it. The layout's
        // context is only used to build the intent.
        activity.startActivityForResult(
            Intent(layout.context, SelectDayOfMonthActivity::class.java),
            BookingConstants.REQUEST_CODE_DAY_OF_MONTH
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
