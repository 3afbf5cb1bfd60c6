/*
 * Lets the user pick a day from the year in startDate up to today on year, month and day wheels,
 * and passes it to onConfirmClick on confirm. Each wheel listener derives a new selectedDate from
 * the old one, snapping to today when the result would be in the future. It then calls updateView,
 * which narrows the month and day ranges to that date and repositions all three wheels. show seeds
 * selectedDate before the dialog appears.
 */
package cn.dorretix.android.base.ui.dialog

import android.content.Context
import cn.dorretix.android.base.ui.databinding.BaseDialogSelectDateBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.time.LocalDate
import java.time.Month

class SelectDateDialog(context: Context) : FullScreenDialog(context) {
    private val binding = BaseDialogSelectDateBinding.inflate(layoutInflater, container, false)

    private var startDate: LocalDate = LocalDate.of(1900, 1, 1)
    /**
     * Captured once at construction; it bounds the year list and every future-date check.
     */
    private var currentDate: LocalDate = LocalDate.now()
    private var selectedDate: LocalDate = currentDate

    private var yearList: List<Int> = listOf()
    private var monthList: List<Int> = listOf()
    private var dayList: List<Int> = listOf()
    var onConfirmClick: ((LocalDate) -> Unit)? = null

    init {
        setContentView(binding.root)

        yearList = (startDate.year..currentDate.year).toList()
        monthList = Month.values().map { m -> m.value }
        // Days always run from 1 to 31; updateView hides the tail by lowering the day wheel's max.
        dayList = (1..31).toList()

        binding.btnCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke(selectedDate)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.run {
            pickerYear.minValue = 0
            pickerYear.maxValue = yearList.size - 1
            pickerYear.wrapSelectorWheel = false
            pickerYear.displayedValues = yearList.map { i -> i.toString() }.toTypedArray()

            pickerMonth.minValue = 0
            pickerMonth.wrapSelectorWheel = false
            pickerMonth.displayedValues = monthList.map { i -> i.toString() }.toTypedArray()

            pickerDay.minValue = 0
            pickerDay.wrapSelectorWheel = false
            pickerDay.displayedValues = dayList.map { i -> i.toString() }.toTypedArray()

            // Moving into the current year with a later month or day snaps to today. Otherwise
            // withYear keeps the month and day, turning the 29th of February into the 28th in a
            // non-leap year.
            pickerYear.setOnValueChangedListener { _, _, newVal ->
                val year = yearList[newVal]
                selectedDate = if (year == currentDate.year
                    && (selectedDate.monthValue > currentDate.monthValue
                        || selectedDate.monthValue == currentDate.monthValue
                        && selectedDate.dayOfMonth > currentDate.dayOfMonth)
                ) currentDate else selectedDate.withYear(year)
                updateView()
            }
            // withMonth clamps the day to the new month's length, so the 31st moved to April
            // becomes the 30th. Later months of the current year cannot be chosen because
            // updateView caps the month range.
            pickerMonth.setOnValueChangedListener { _, _, newVal ->
                val month = monthList[newVal]
                selectedDate = if (selectedDate.year == currentDate.year
                    && month == currentDate.monthValue
                    && selectedDate.dayOfMonth > currentDate.dayOfMonth
                ) currentDate else selectedDate.withMonth(month)
                updateView()
            }
            // dayList[newVal] equals newVal + 1, and the wheel's max never passes the month's
            // length or today.
            pickerDay.setOnValueChangedListener { _, _, newVal ->
                selectedDate = selectedDate.withDayOfMonth(dayList[newVal])
                updateView()
            }
        }
    }

    fun show(selectedDate: LocalDate?) {
        this.selectedDate = selectedDate ?: currentDate
        updateView()
        show()
    }

    private fun updateView() {
        with(binding) {
            val year = selectedDate.year
            pickerYear.value = yearList.indexOf(year)

            val isCurrentYear = year == currentDate.year
            val isCurrentMonth = isCurrentYear && selectedDate.month == currentDate.month
            // A month's index is its value minus 1, so in the current year the months after the
            // present one drop off the wheel.
            val monthMaxVal = if (isCurrentYear) monthList.indexOf(currentDate.monthValue) else monthList.size - 1

            val month = if (isCurrentMonth) currentDate.monthValue else selectedDate.monthValue
            val monthIndex = monthList.indexOf(month)
            // Each maxValue is set before its value, so the new position falls inside the range.
            pickerMonth.maxValue = monthMaxVal
            pickerMonth.value = monthIndex

            // In the current month with today the 15th, the max is 14 and days 1 to 15 show; in
            // any other 30-day month it is 29.
            val dayMaxVal = (if (isCurrentMonth) currentDate.dayOfMonth else selectedDate.lengthOfMonth()) - 1

            val dayIndex = dayList.indexOf(selectedDate.dayOfMonth)
            pickerDay.maxValue = dayMaxVal
            pickerDay.value = dayIndex
        }
    }
}
