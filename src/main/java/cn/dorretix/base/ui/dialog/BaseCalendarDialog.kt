/*
 * Builds a calendar dialog in code from the Builder's values: a store label above a CalendarView
 * limited to the date range, stacked in a white vertical layout.
 */
package cn.dorretix.base.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.CalendarView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.time.LocalDate
import java.time.ZoneId

/**
 * A calendar at the bottom of the screen to pick one day from the start to the end date, under
 * the store's icon and name; picking a day closes it and reports the day.
 */
class BaseCalendarDialog private constructor(context: Context, builder: Builder) : FullScreenDialog(context) {
    init {
        val store = TextView(context).apply {
            text = builder.storeName
            setCompoundDrawablesRelativeWithIntrinsicBounds(builder.storeIcon, null, null, null)
        }
        val calendar = CalendarView(context).apply {
            // Each bound is the start of that day in the device's time zone; a missing bound
            // leaves CalendarView's own limit.
            builder.startDate?.let { minDate = it.millis() }
            builder.endDate?.let { maxDate = it.millis() }
            // CalendarView months run from 0 to 11, hence month + 1: month 0 becomes January,
            // month 1.
            setOnDateChangeListener { _, year, month, day ->
                dismiss()
                // The dialog is already dismissed when this runs. onDateSelect is read from the
                // builder at pick time, so a listener set later still counts and a null one
                // reports nothing.
                builder.onDateSelect?.invoke(LocalDate.of(year, month + 1, day))
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            addView(store)
            addView(calendar)
        })
    }

    /**
     * Epoch milliseconds of local midnight, the unit that minDate and maxDate take.
     */
    private fun LocalDate.millis() = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    class Builder(private val context: Context) {
        internal var startDate: LocalDate? = null
        internal var endDate: LocalDate? = null
        internal var storeIcon: Drawable? = null
        internal var storeName: String? = null
        internal var onDateSelect: ((LocalDate) -> Unit)? = null

        fun setStartDate(date: LocalDate) = apply { startDate = date }

        fun setEndDate(date: LocalDate) = apply { endDate = date }

        fun setStoreIcon(icon: Drawable?) = apply { storeIcon = icon }

        fun setStoreName(name: String?) = apply { storeName = name }

        fun setOnDateSelect(listener: (LocalDate) -> Unit) = apply { onDateSelect = listener }

        // Dates, icon and name are read once, in init, so changing them on the builder afterwards
        // does not affect this dialog.
        fun create() = BaseCalendarDialog(context, this)
    }
}
