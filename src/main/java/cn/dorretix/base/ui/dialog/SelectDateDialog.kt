/*
 * Shows a full-screen dialog with three wheel pickers for year, month and day that together pick a
 * date from 1 January 1900 up to today. Each picker holds an index into its own list of numbers.
 * Each change first adjusts selectedDate and then calls updateView, which rebuilds each picker's
 * range and value from that date so no day after today can be reached. show(date) seeds the date
 * and syncs the pickers before display, and confirm hands the date to onConfirmClick before
 * dismissing.
 */
package cn.dorretix.base.ui.dialog

import android.content.Context
import cn.dorretix.base.databinding.BaseDialogSelectDateBinding
import java.time.LocalDate
import java.time.Month

class SelectDateDialog(context: Context) : FullScreenDialog(context) {

    private val binding = BaseDialogSelectDateBinding.inflate(layoutInflater, container, false)

    /**
     * Earliest selectable date; yearList starts from its year, so index 0 of the year picker is
     * 1900.
     */
    private var startDate = LocalDate.of(1900, 1, 1)
    /**
     * Captured once at construction and used as the upper bound for every picker.
     */
    private var currentDate = LocalDate.now()
    private var selectedDate = currentDate

    private var yearList = emptyList<Int>()
    private var monthList = emptyList<Int>()
    private var dayList = emptyList<Int>()

    var onConfirmClick: ((selectedDate: LocalDate) -> Unit)? = null

    init {
        setContentView(binding.root)

        yearList = (startDate.year..currentDate.year).toList()
        // Month values 1..12, so a month's index is its value minus one.
        monthList = Month.values().map { it.value }
        // All 31 days are listed up front; updateView shrinks the day picker's maxValue to the
        // valid length, so index i always means day i+1.
        dayList = (1..31).toList()

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke(selectedDate)
            dismiss()
        }

        binding.pickerYear.apply {
            minValue = 0
            maxValue = yearList.lastIndex
            wrapSelectorWheel = false
            // The pickers store indexes from 0 to lastIndex and show the list entries as their
            // labels.
            displayedValues = yearList.map { it.toString() }.toTypedArray()
        }
        binding.pickerMonth.apply {
            minValue = 0
            // maxValue is left to updateView, since it depends on the selected year.
            wrapSelectorWheel = false
            displayedValues = monthList.map { it.toString() }.toTypedArray()
        }
        binding.pickerDay.apply {
            minValue = 0
            wrapSelectorWheel = false
            displayedValues = dayList.map { it.toString() }.toTypedArray()
        }

        binding.pickerYear.setOnValueChangedListener { _, _, newVal ->
            val year = yearList[newVal]
            // Moving onto this year from a later day of this month, or from a later month, would
            // give a future date, so it falls back to today.
            selectedDate = if (year == currentDate.year) {
                if (selectedDate.monthValue == currentDate.monthValue) {
                    if (selectedDate.dayOfMonth > currentDate.dayOfMonth) {
                        currentDate
                    } else {
                        selectedDate.withYear(year)
                    }
                } else if (selectedDate.monthValue > currentDate.monthValue) {
                    currentDate
                } else {
                    selectedDate.withYear(year)
                }
            } else {
                // withYear turns 29 February into 28 February when the target year is not a leap
                // year.
                selectedDate.withYear(year)
            }
            updateView()
        }
        binding.pickerMonth.setOnValueChangedListener { _, _, newVal ->
            val month = monthList[newVal]
            // Within the current year, picking today's month while a later day is selected snaps
            // to today; months after today's are already outside the picker's range.
            selectedDate = if (selectedDate.year == currentDate.year) {
                if (month == currentDate.monthValue) {
                    if (selectedDate.dayOfMonth > currentDate.dayOfMonth) {
                        currentDate
                    } else {
                        selectedDate.withMonth(month)
                    }
                } else {
                    selectedDate.withMonth(month)
                }
            } else {
                // withMonth clamps the day to the new month's length, e.g. 31 January becomes 28
                // or 29 February.
                selectedDate.withMonth(month)
            }
            updateView()
        }
        binding.pickerDay.setOnValueChangedListener { _, _, newVal ->
            val day = dayList[newVal]
            // The day picker's range was capped by updateView, so withDayOfMonth receives only
            // days that exist in this month.
            selectedDate = selectedDate.withDayOfMonth(day)
            updateView()
        }
    }

    /**
     * A null date opens on today.
     */
    fun show(selectedDate: LocalDate?) {
        this.selectedDate = selectedDate ?: currentDate
        updateView()

        show()
    }

    /**
     * Sets each picker's range before its value so the value always falls within the new range.
     */
    private fun updateView() {
        binding.pickerYear.value = yearList.indexOf(selectedDate.year)

        val isCurrentYear = selectedDate.year == currentDate.year
        val isCurrentMonth = if (isCurrentYear) {
            selectedDate.month == currentDate.month
        } else {
            false
        }

        // In the current year the month wheel ends at today's month; e.g. in March its last index
        // is 2.
        val maxMonth = if (isCurrentYear) {
            monthList.indexOf(currentDate.monthValue)
        } else {
            monthList.lastIndex
        }
        val currentMonth = if (isCurrentMonth) {
            monthList.indexOf(currentDate.monthValue)
        } else {
            monthList.indexOf(selectedDate.monthValue)
        }
        binding.pickerMonth.maxValue = maxMonth
        binding.pickerMonth.value = currentMonth

        // Turned into a last index: today's day in the current month, otherwise the month length,
        // e.g. February 2023 gives 28 - 1 = 27.
        val maxDay = if (isCurrentMonth) {
            currentDate.dayOfMonth
        } else {
            selectedDate.lengthOfMonth()
        }.minus(1)
        val currentDay = dayList.indexOf(selectedDate.dayOfMonth)
        binding.pickerDay.maxValue = maxDay
        binding.pickerDay.value = currentDay
    }
}
