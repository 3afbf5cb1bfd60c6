/*
 * Shows a vertical list of month cards, running from the current month to the month holding the
 * last selectable day, and each card holds a seven-column grid of day cells. MonthAdapter works
 * out the first day of each month once, when it is constructed. Each time a card is bound, it gets
 * a new MonthDaysAdapter that shares the same today and end bounds and the click callback. Day
 * cells read the highlighted date and the pending animation target from BookingConstants. A tap
 * stores need_ANIM_DATE before onDayClick runs, and this code only reads SELECTED_DATE and never
 * sets it.
 */
package cn.dorretix.booking.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSelectDayInMonthBinding
import cn.dorretix.booking.databinding.BookingItemSelectDayMonthBinding
import cn.dorretix.booking.utils.StringUtils
import java.time.LocalDate
import java.lang.ref.WeakReference

class MonthAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    var onDayClick: ((LocalDate) -> Unit)? = null

    private val firstDayOfMonths = mutableListOf<LocalDate>()
    /**
     * Captured once when the adapter is created, so the range does not move if the list stays open
     * past midnight.
     */
    private val today = LocalDate.now()
    /**
     * Inclusive last selectable day, with today counted as the first of SELECT_DATE_RANGE days: a
     * range of 30 gives today plus 29.
     */
    private val enableEndDay = today.plusDays(BookingConstants.SELECT_DATE_RANGE - 1L)

    init {
        val firstMonth = today.withDayOfMonth(1)
        val endMonth = enableEndDay.withDayOfMonth(1)
        // Months between the two first-of-month dates. For November of one year to February of the
        // next: 1*12 + 2 - 11 = 3, so the repeat adds 4 months.
        val totalMonth =
            (endMonth.year - firstMonth.year) * 12 + endMonth.month.value - firstMonth.month.value
        repeat(totalMonth + 1) {
            firstDayOfMonths.add(firstMonth.plusMonths(it.toLong()))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            BookingItemSelectDayMonthBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as BookingItemSelectDayMonthBinding

        val date = firstDayOfMonths[position]

        binding.tvYear.text = "/${StringUtils.YEAR_SHOW_FORMATTER.format(date)}"
        binding.tvMonth.text = StringUtils.MONTH_SHOW_FORMATTER.format(date)

        // A new grid and adapter are built on every bind, so onDayClick is captured at bind time
        // and assigning it later only reaches cards bound afterwards.
        binding.rvDays.layoutManager = GridLayoutManager(binding.root.context, 7)
        binding.rvDays.adapter = MonthDaysAdapter(date, today, enableEndDay, onDayClick)
    }

    override fun getItemCount(): Int = firstDayOfMonths.size

    /**
     * Maps grid positions to dates: startOffset blank cells come first, then one cell for each day
     * of the month.
     */
    private class MonthDaysAdapter(
        private val firstDayOfMonth: LocalDate,
        private val enableStartDay: LocalDate,
        private val enableEndDay: LocalDate,
        var onDayClick: ((LocalDate) -> Unit)? = null
    ) : RecyclerView.Adapter<ViewBindingVH>() {
        // Number of leading empty cells before day 1 in a Sunday-first week grid
        private var startOffset =
            if (firstDayOfMonth.dayOfWeek.value != 7) firstDayOfMonth.dayOfWeek.value else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
            return ViewBindingVH(
                BookingItemSelectDayInMonthBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
            val binding = holder.binding as BookingItemSelectDayInMonthBinding

            // Each cell is a square one seventh of the screen width wide, with top padding of a
            // quarter of that side plus 2dp.
            val size = screenWidth(binding.root.context) / 7
            binding.root.layoutParams = binding.root.layoutParams.also {
                it.width = size
                it.height = size
            }
            binding.tvDay.setPadding(
                0, (size * 0.25F).toInt() + dp2px(BaseApp.sAppContext, 2), 0, 0
            )

            // Leading blank cells get only sizing, with no text, colouring or click listener.
            if (position < startOffset) return

            // For a month starting on Wednesday (offset 3), position 3 is day 1 and position 5 is
            // day 3.
            val date = firstDayOfMonth.plusDays((position - startOffset).toLong())

            binding.tvDay.text = date.dayOfMonth.toString()

            // Both bounds are inclusive, so today and enableEndDay stay selectable.
            if (date.isBefore(enableStartDay) || date.isAfter(enableEndDay)) {
                binding.tvDay.setTextColor(refColor(binding.root.context, R.color.base_text_hint))
                binding.tvDay.setBackgroundResource(0)
            } else {
                if (date == BookingConstants.SELECTED_DATE) {
                    binding.tvDay.setTextColor(
                        refColor(binding.root.context, R.color.base_text_white)
                    )

                    if (BookingConstants.IS_GOLDEN) {
                        binding.ivBackground.setImageResource(R.drawable.booking_bg_item_month_golden)
                    } else {
                        binding.ivBackground.setImageResource(R.drawable.booking_bg_item_month_blue)
                    }

                    // 处理点击动画
                    if (BookingConstants.need_ANIM_DATE?.get() == date) {
                        // Clearing the marker first means only the first bind after a tap
                        // animates; later rebinds take the else branch and set the scale to 1
                        // directly.
                        BookingConstants.need_ANIM_DATE = null

                        binding.ivBackground.animate().scaleX(1F).scaleY(1F)
                            .setDuration(200).setInterpolator(AccelerateInterpolator()).start()
                    } else {
                        binding.ivBackground.scaleX = 1F
                        binding.ivBackground.scaleY = 1F
                    }
                } else {
                    binding.tvDay.setTextColor(
                        refColor(binding.root.context, R.color.base_text_primary)
                    )
                    binding.tvDay.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            binding.root.setOnClickListener {
                // Taps on the current selection or on out-of-range days do nothing, so no
                // animation marker is recorded for them.
                if (BookingConstants.SELECTED_DATE == date) return@setOnClickListener
                if (date.isBefore(enableStartDay) || date.isAfter(enableEndDay)) return@setOnClickListener

                // The stored date is later compared by value equality during bind, not by
                // identity.
                BookingConstants.need_ANIM_DATE = WeakReference(date)

                onDayClick?.invoke(date)
            }
        }

        override fun getItemCount(): Int {
            // Days in the month plus leading blanks: a 30-day month starting on Wednesday gives 33
            // cells, and the last row is not padded.
            return firstDayOfMonth.month.length(firstDayOfMonth.isLeapYear) + startOffset
        }
    }
}
