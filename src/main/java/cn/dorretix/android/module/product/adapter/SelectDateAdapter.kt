/*
 * A scrollable date picker built from one row per month, each holding a seven-column grid of day
 * cells. setDuration fills the outer list with the first day of every month in the window. Each
 * bound month creates a SelectDayOfMonthAdapter, an inner class that reads the outer
 * appointEnables, selectedStore and isGoldStyle while binding each day. Those values decide each
 * day's colour, its selection background and its status label. A tap on a day inside the window
 * that is not already Constant.selectedDate is passed to onDayClick.
 */
package cn.dorretix.android.module.product.adapter

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.collection.ArrayMap
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.cart.model.DayAppointEnable
import cn.dorretix.android.bu.cart.model.ext.enabled
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ext.isDateOpened
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectDateBinding
import cn.dorretix.android.module.product.databinding.ProductItemSelectDateDayOfMonthBinding
import cn.dorretix.android.module.product.utils.Constant

import com.airbnb.paris.extensions.layoutGravity
import com.airbnb.paris.extensions.layoutHeightDp
import com.airbnb.paris.extensions.layoutMarginStart
import com.airbnb.paris.extensions.layoutMarginTop
import com.airbnb.paris.extensions.layoutWidthDp
import com.airbnb.paris.extensions.srcRes
import com.airbnb.paris.extensions.style

import java.time.LocalDate

class SelectDateAdapter :
    BriefAdapter<LocalDate>() {
    /**
     * Changing the style rebinds every month so that all day cells pick up the new colours and
     * backgrounds.
     */
    var isGoldStyle: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Availability per date; a date missing from this map is treated as not enabled and drawn in
     * the hint colour.
     */
    private var appointEnables = ArrayMap<LocalDate, DayAppointEnable>()
    private var enableStartDate = LocalDate.now()
    /**
     * The default window covers today plus 89 more days, 90 days in all.
     */
    private var enableEndDay = enableStartDate.plusDays(89)
    private val today = LocalDate.now()
    var onDayClick: ((LocalDate) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        { inflater, parent, b -> ProductItemSelectDateBinding.inflate(inflater, parent, b) }

    override fun bind(binding: ViewBinding, item: LocalDate, position: Int) {
        val binding = binding as ProductItemSelectDateBinding
        binding.tvYear.text = "/${Constant.YEAR_SHOW_FORMATTER.format(item)}"
        binding.tvMonth.text = Constant.MONTH_SHOW_FORMATTER.format(item)
        // Seven columns, one per weekday, so the cell at position n falls in column n % 7.
        binding.rvDays.layoutManager = GridLayoutManager(binding.context, 7)
        // The start is clamped to today, so past days stay disabled even when an earlier start was
        // set.
        val startDate = if (today.isAfter(enableStartDate)) today else enableStartDate
        binding.rvDays.adapter = SelectDayOfMonthAdapter(item, startDate, enableEndDay, onDayClick)
    }

    fun setAppointEnable(enable: ArrayMap<LocalDate, DayAppointEnable>) {
        appointEnables = enable
        notifyDataSetChanged()
    }

    fun setDuration(startDate: LocalDate, endDate: LocalDate) {
        enableStartDate = startDate
        enableEndDay = endDate
        updateDays()
    }

    private fun updateDays() {
        val list = ArrayList<LocalDate>()
        val startDate = enableStartDate.withDayOfMonth(1)
        val endDate = enableEndDay.withDayOfMonth(1)
        // This counts whole months between the two first-of-month dates. For a November start and
        // a February end in the next year, this gives 1*12 + (2 - 11) = 3.
        val monthCount = (endDate.year - startDate.year) * 12L + (endDate.monthValue - startDate.monthValue)
        // The range is inclusive, so the example above adds four months, covering both end months.
        for (i in 0..monthCount) {
            val day = startDate.plusMonths(i)
            list.add(day)
        }
        replace(list)
    }

    /**
     * This is an inner class so that it can read the outer adapter's availability map, store and
     * style flag at bind time.
     */
    inner class SelectDayOfMonthAdapter(
        private val firstDayOfMonth: LocalDate,
        private val enableStartDay: LocalDate,
        private val enableEndDay: LocalDate,
        private var onDayClick: ((LocalDate) -> Unit)? = null
    ) : BriefAdapter<LocalDate>() {
        // Weeks start on Sunday: number of empty cells before the first day of the month
        private var startOffset = if (firstDayOfMonth.dayOfWeek.value == 7) 0 else firstDayOfMonth.dayOfWeek.value
        /**
         * The month length depends on whether it is a leap year, so February gets 29 cells in leap
         * years.
         */
        private val totalDays = firstDayOfMonth.month.length(firstDayOfMonth.isLeapYear)

        override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
            { inflater, parent, b -> ProductItemSelectDateDayOfMonthBinding.inflate(inflater, parent, b) }

        override fun bind(binding: ViewBinding, item: LocalDate, position: Int) {
            val binding = binding as ProductItemSelectDateDayOfMonthBinding
            // Each cell is made square at one seventh of the display width. A 1080 px wide display
            // gives 154 px cells after integer division.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                val windowMetrics = (binding.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                val point = Point()
                @Suppress("DEPRECATION")
                windowMetrics.defaultDisplay.getSize(point)
                val windowWidth = point.x
                val realItemWidth = windowWidth / 7
                width = realItemWidth
                height = realItemWidth
            }
            // Blank leading cells produce a day in the previous month, which is never shown
            // because of the early return below. With an offset of 3, position 3 maps to the 1st.
            val day = firstDayOfMonth.plusDays(position - startOffset.toLong())
            binding.tvDay.text = day.dayOfMonth.toString()

            // Both branches restyle the background on every bind, because recycled views may have
            // been bound under the other style.
            if (isGoldStyle) {
                binding.tvLabelFull.setTextColor(binding.context.resColor(R.color.base_theme_gold))
                binding.ivBackground.style {
                    layoutWidthDp(55)
                    layoutHeightDp(55)
                    srcRes(R.drawable.product_bg_item_date_selected_gold)
                }
                binding.tvDay.style {
                    layoutMarginTop(0)
                    layoutMarginStart(0)
                    layoutGravity(Gravity.CENTER)
                }
            } else {
                binding.tvLabelFull.setTextColor(binding.context.resColor(R.color.base_theme_green))
                binding.ivBackground.style {
                    layoutWidthDp(56)
                    layoutHeightDp(56)
                    srcRes(R.drawable.product_bg_item_date_selected_blue)
                }
            }

            // Leading blank cells hide their content and skip the availability, label and click
            // logic.
            if (position < startOffset) {
                binding.tvLabelFull.isInvisible = true
                binding.tvDay.isVisible = false
                binding.ivBackground.isVisible = false
                return
            }


            val appointEnable = appointEnables[day]
            // Days outside the clamped window are greyed out, get no selection background and
            // cannot be tapped.
            val is_invalid = day < enableStartDay || day > enableEndDay
            if (is_invalid) {
                binding.tvDay.setTextColor(binding.context.resColor(R.color.base_text_hint))
                binding.ivBackground.isVisible = false
            } else {
                // The selection shown is the shared value in Constant, not a field of this
                // adapter.
                binding.ivBackground.isVisible = day == Constant.selectedDate
                if (appointEnable?.enabled == true) {
                    binding.tvDay.setTextColor(binding.context.resColor(R.color.base_text_primary))
                } else {
                    binding.tvDay.setTextColor(binding.context.resColor(R.color.base_text_hint))
                }
            }

            // When no store is set, or the store is not open on that date, the "to be open" label
            // is shown, but only for today and later days.
            val storeOpenDay = selectedStore?.isDateOpened(day)
            val isStoreClose = appointEnable?.isStoreClose == true
            if (storeOpenDay != true) {
                binding.tvLabelFull.text = binding.root.context.getString(R.string.product_label_date_to_be_open)
                binding.tvLabelFull.isVisible = !day.isBefore(today)
            } else {
                // A closed store takes priority over a fully booked day. Otherwise the label is
                // left empty.
                binding.tvLabelFull.text = when {
                    isStoreClose -> binding.root.context.getString(R.string.product_label_store_closed)
                    appointEnable?.enabled == false -> binding.root.context.getString(R.string.product_label_date_fully_appointed)
                    else -> ""
                }
                // The label shows only for days after today that are not enabled, so in this
                // branch today never shows it.
                binding.tvLabelFull.isInvisible = !(appointEnable?.enabled != true && day.isAfter(today))
            }

            binding.root.setOnClickListener {
                if (Constant.selectedDate != day && !is_invalid) {
                    onDayClick?.invoke(day)
                }
            }
        }

        /**
         * Blank leading cells plus the month's days: a month starting on Wednesday with 31 days
         * has 3 + 31 = 34 cells.
         */
        override fun getItemCount(): Int {
            return startOffset + totalDays
        }

        // Days are derived from the position in bind, so items are not used
        override fun getItem(position: Int): LocalDate {
            return LocalDate.now()
        }
    }

    /**
     * Each day cell reads this value when it binds, to decide its open or closed label.
     */
    var selectedStore: Shop? = null
}
