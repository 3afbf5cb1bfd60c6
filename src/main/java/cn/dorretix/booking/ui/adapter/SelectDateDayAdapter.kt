/*
 * Shows a row of selectable days. If today's date is missing from the given days, an extra Today
 * entry comes first; then there is one entry per day, and a final Other day entry. An offset of 0
 * or 1, set from containsToday, converts adapter positions to indexes in data, while selectedPoi
 * is kept in adapter positions. updateData sets the days and the highlighted entry, and each tap
 * reports through onDayClick which kind of entry was chosen.
 */
package cn.dorretix.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.ViewBindingVH.Companion.vh
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSelectDateDayBinding
import cn.dorretix.booking.utils.StringUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.time.LocalDate

class SelectDateDayAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * isOtherDay is true only for the last row, and isToday only for the extra Today row. day is
     * null for both of those rows.
     */
    var onDayClick: ((isOtherDay: Boolean, isToday: Boolean, day: LocalDate?) -> Unit)? = null

    private val data = mutableListOf<LocalDate>()

    /**
     * When this is false, position 0 holds the extra Today row and every day moves down one
     * position.
     */
    private var containsToday = true

    /**
     * Adapter position of the highlighted row, or -1 when no row is highlighted.
     */
    private var selectedPoi = 0

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(days: List<LocalDate>, selectedDay: LocalDate) {
        data.clear()
        data.addAll(days)
        containsToday = days.contains(LocalDate.now())
        // Turns an index in days into an adapter position. With days D1 and D2 that lack today and
        // D2 selected, index 1 becomes 2 because Today sits at 0. If selectedDay is not in days,
        // the value stays -1 and no row is highlighted.
        selectedPoi = days.indexOf(selectedDay).let { if (it < 0 || containsToday) it else it + 1 }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH = BookingItemSelectDateDayBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).vh

    /**
     * Counts the days, the Other day row and the optional Today row; the example above gives 4
     * rows.
     */
    override fun getItemCount(): Int = data.size + 1 + if (containsToday) 0 else 1

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        with(holder.binding as BookingItemSelectDateDayBinding) {
            val offset = if (containsToday) 0 else 1
            when {
                !containsToday && position == 0 -> tvDateDay.text =
                    root.context.refString(R.string.booking_today)

                // position - offset stays inside data here, because the first branch already
                // handled position 0 when offset is 1.
                position < data.size + offset -> {
                    tvDateDay.text = data[position - offset].formatDayShow(root.context)
                }

                position == data.size + offset -> {
                    tvDateDay.text = root.context.refString(R.string.booking_other_day)
                }
            }
            // Both branches set the text color and the background, so a recycled row never keeps
            // the highlight of an earlier position.
            when (selectedPoi) {
                position -> {
                    when {
                        // The highlight text color follows BookingConstants.IS_GOLDEN.
                        BookingConstants.IS_GOLDEN -> tvDateDay.setTextColor(
                            root.context.refColor(
                                R.color.base_golden_primary
                            )
                        )
                        else -> tvDateDay.setTextColor(
                            root.context.refColor(
                                R.color.base_blue_primary
                            )
                        )
                    }
                    tvDateDay.setBackgroundColor(
                        root.context.refColor(
                            R.color.base_white
                        )
                    )
                }
                else -> {
                    tvDateDay.setTextColor(
                        root.context.refColor(
                            R.color.base_text_primary
                        )
                    )
                    tvDateDay.setBackgroundColor(
                        root.context.refColor(
                            R.color.base_bg_grey
                        )
                    )
                }
            }
            root.setOnClickListener {
                // Stores the tapped position as the selection that later binds will use.
                selectedPoi = position
                // getOrNull returns null for the Today row (index -1) and for the Other day row
                // (index data.size).
                onDayClick?.invoke(
                    position == data.size + offset,
                    !containsToday && position == 0,
                    data.getOrNull(position - offset)
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Builds two lines: the month-day text from StringUtils.MD_SHOW_FORMATTER, then the weekday
     * name. The weekday is wrapped in the today or tomorrow string when this date is today or the
     * day after.
     */
    private fun LocalDate.formatDayShow(context: Context): CharSequence {
        // The current date is read on every bind, so the labels follow the device clock.
        val today = LocalDate.now()
        val stringBuilder = StringBuilder(StringUtils.MD_SHOW_FORMATTER.format(this)).append('\n')
        when (this) {
            today -> stringBuilder.append(context.refString(R.string.booking_format_today_with_weekday, DateUtils.getWeekdayName(this)))
            today.plusDays(1) -> stringBuilder.append(
                context.refString(
                    R.string.booking_format_tomorrow_with_weekday, DateUtils.getWeekdayName(this)
                )
            )
            else -> stringBuilder.append(DateUtils.getWeekdayName(this))
        }
        return stringBuilder
    }
}
