/*
 * Click handler for one day cell. It stores that day as the activity's pre-selection, refreshes
 * the day views, and scrolls the reservation list so that the day's row sits at the top.
 */
package cn.dorretix.booking.ui.activity

import android.view.View
import android.widget.LinearLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.time.LocalDate

internal class SelectDateDayClickListener(
    private val day: LocalDate,
    private val layout: LinearLayout,
    private val activity: SelectDateActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.preSelectDay = day
        activity.updateDayViews()
        // 滚动到当前选择的天
        val i = activity.dayList.indexOf(day)
        // The scroll is skipped when the day's row is already the first visible one.
        if (i != activity.reserveLM.findFirstVisibleItemPosition()) {
            activity.reserveLM.scrollToPositionWithOffset(i, 0)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
