/*
 * Shows a list of day cards for picking a booking time slot, followed by a tip row and a row for
 * choosing another date. updateData replaces the backing list, and getItemCount and
 * getItemViewType map positions onto it: the first reservations.size positions are day cards and
 * the two after them are fixed rows. Each day card splits its schedule into morning, afternoon and
 * night grids, each driven by a nested ScheduleAdapter built at bind time. The click callbacks are
 * stored here, and card bindings and button listeners read them, so they should be set before the
 * list is filled.
 */
package cn.dorretix.booking.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.widget.ShadowDrawable
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSelectDateNoBookTimeBinding
import cn.dorretix.booking.databinding.BookingItemSelectDateOtherBinding
import cn.dorretix.booking.databinding.BookingItemSelectReserveBinding
import cn.dorretix.booking.model.Reservation
import cn.dorretix.booking.utils.StringUtils
import java.time.LocalDate
import java.time.LocalTime

class SelectReserveAdapter: RecyclerView.Adapter<ViewBindingVH>() {
    companion object {
        /**
         * onBindViewHolder has no branch for TYPE_NO_BOOK_TIME_TIP, so that row keeps the layout
         * exactly as inflated.
         */
        const val TYPE_RESERVATION = 1
        const val TYPE_NO_BOOK_TIME_TIP = 2
        const val TYPE_OTHER_DATE = 3
    }

    /**
     * Backing list for the day cards; only updateData changes it.
     */
    private val reservations = mutableListOf<Reservation>()
    var onSelectOtherDayClick: (() -> Unit)? = null
    /**
     * Handed to each nested ScheduleAdapter when a card binds, so a value set afterwards reaches
     * only cards bound later.
     */
    var onScheduleClick: (() -> Unit)? = null
    /**
     * Called with a header, a start string and an end string. The change-store buttons read it
     * when clicked, and nested adapters receive the value current at bind time.
     */
    var onChangeStoreClick: ((String, String, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return when(viewType) {
            // View type 0, returned for out-of-range positions, falls to the else branch along
            // with TYPE_RESERVATION and gets the day-card layout.
            TYPE_OTHER_DATE -> ViewBindingVH(BookingItemSelectDateOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_NO_BOOK_TIME_TIP -> ViewBindingVH(BookingItemSelectDateNoBookTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ViewBindingVH(BookingItemSelectReserveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        when (getItemViewType(position)) {
            TYPE_RESERVATION -> {
                val binding = holder.binding as BookingItemSelectReserveBinding

                // Only the card at position 0 gets the 16dp top margin; requestLayout makes the
                // changed layout params take effect.
                if (position == 0) {
                    (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = BaseApp.sAppContext.dp2px(16)
                    binding.root.requestLayout()
                }

                val reservation = reservations[position]
                // reservation.date is a year-month-day string parsed to a LocalDate for display
                // and for the today check; the raw string is still used for the change-store
                // arguments.
                val date = DateUtils.ymd2LocalDate(reservation.date)

                binding.tvDate.text = StringUtils.YMD_SHOW_FORMATTER.format(date)

                binding.tvWeekday.text = DateUtils.getWeekdayName(date)

                // Each bind creates a new 4-column grid and adapter; a null period list becomes an
                // empty grid rather than skipping the view.
                binding.rvMorning.apply {
                    layoutManager = GridLayoutManager(context, 4)
                    adapter = ScheduleAdapter(reservation.reservationList?.morning ?: emptyList(), date, onScheduleClick, onChangeStoreClick)
                }

                binding.rvAfternoon.apply {
                    layoutManager = GridLayoutManager(context, 4)
                    adapter = ScheduleAdapter(reservation.reservationList?.afternoon ?: emptyList(), date, onScheduleClick, onChangeStoreClick)
                }

                binding.rvNight.apply {
                    layoutManager = GridLayoutManager(context, 4)
                    adapter = ScheduleAdapter(reservation.reservationList?.night ?: emptyList(), date, onScheduleClick, onChangeStoreClick)
                }

                // When reservationList is null this whole block is skipped, and the visibility and
                // tip views are left as they are.
                reservation.reservationList?.let {
                    // A slot counts as bookable when its reserve is above zero; a null period
                    // counts as 0.
                    val morningCanBook = it.morning?.count { schedule -> schedule.reserve > 0 } ?: 0
                    val afternoonCanBook = it.afternoon?.count { schedule -> schedule.reserve > 0 } ?: 0
                    val nightCanBook = it.night?.count { schedule -> schedule.reserve > 0 } ?: 0

                    // The label shows only for 1 or 2 bookable slots; for example, 3 slots hide
                    // it, and 0 hides it while the disabled panel below takes over.
                    binding.tvMorningCanBook.isVisible = morningCanBook == 1 || morningCanBook == 2
                    binding.tvAfternoonCanBook.isVisible = afternoonCanBook == 1 || afternoonCanBook == 2
                    binding.tvNightCanBook.isVisible = nightCanBook == 1 || nightCanBook == 2

                    // A period with no bookable slots swaps its grid for its disabled panel.
                    if (morningCanBook > 0) {
                        binding.rvMorning.isVisible = true
                        binding.llMorningDisable.isVisible = false
                    } else {
                        binding.rvMorning.isVisible = false
                        binding.llMorningDisable.isVisible = true
                    }

                    if (afternoonCanBook > 0) {
                        binding.rvAfternoon.isVisible = true
                        binding.llAfternoonDisable.isVisible = false
                    } else {
                        binding.rvAfternoon.isVisible = false
                        binding.llAfternoonDisable.isVisible = true
                    }

                    if (nightCanBook > 0) {
                        binding.rvNight.isVisible = true
                        binding.llNightDisable.isVisible = false
                    } else {
                        binding.rvNight.isVisible = false
                        binding.llNightDisable.isVisible = true
                    }

                    // When all three periods have zero bookable slots, the whole-day disabled
                    // panel replaces the card body; for example, counts 0, 0 and 2 still show the
                    // body.
                    if (morningCanBook + afternoonCanBook + nightCanBook == 0) {
                        binding.llDayDisable.isVisible = true
                        binding.clReverses.isVisible = false
                    } else {
                        binding.llDayDisable.isVisible = false
                        binding.clReverses.isVisible = true
                    }

                    // Only today's card gets the time check, and only morning and afternoon are
                    // checked; other days and the night period keep the tip text from the layout.
                    if (date == LocalDate.now()) {
                        val now = LocalTime.now()

                        // A period whose last slot time is already past gets the timeout tip and
                        // no change-store button. An empty list is skipped like a null one, as it
                        // has no last slot.
                        it.morning?.takeIf { items -> items.isNotEmpty() }?.let { items ->
                            val lastTime = items.last().time
                            // The last slot's hour-minute string is parsed and compared with now.
                            // For example, a last morning slot of 11:30 at 12:00 gives the timeout
                            // tip and hides the button, while at 11:00 it gives the disabled tip
                            // and shows it.
                            if (DateUtils.hm2LocalTime(lastTime).isBefore(now)) {
                                binding.tvMorningDisableTip.text = binding.root.context.getString(R.string.booking_tip_duration_timeout)
                                binding.btnMorningChangeStore.isVisible = false
                            } else {
                                binding.tvMorningDisableTip.text = binding.root.context.getString(R.string.booking_tip_duration_disable)
                                binding.btnMorningChangeStore.isVisible = true
                            }
                        }

                        it.afternoon?.takeIf { items -> items.isNotEmpty() }?.let { items ->
                            val lastTime = items.last().time
                            if (DateUtils.hm2LocalTime(lastTime).isBefore(now)) {
                                binding.tvAfternoonDisableTip.text = binding.root.context.getString(R.string.booking_tip_duration_timeout)
                                binding.btnAfternoonChangeStore.isVisible = false
                            } else {
                                binding.tvAfternoonDisableTip.text = binding.root.context.getString(R.string.booking_tip_duration_disable)
                                binding.btnAfternoonChangeStore.isVisible = true
                            }
                        }
                    }
                }

                // IS_GOLDEN picks the golden or the blue theme for the date header background and
                // all four change-store button colors.
                if (BookingConstants.IS_GOLDEN) {
                    binding.llDate.setBackgroundResource(R.drawable.base_bg_gradient_golden_top_radius_12)

                    binding.btnMorningChangeStore.setTextColor(binding.root.context.refColor(R.color.base_golden_secondary))
                    binding.btnAfternoonChangeStore.setTextColor(binding.root.context.refColor(R.color.base_golden_secondary))
                    binding.btnNightChangeStore.setTextColor(binding.root.context.refColor(R.color.base_golden_secondary))
                    binding.btnDayChangeStore.setTextColor(binding.root.context.refColor(R.color.base_golden_secondary))
                } else {
                    binding.llDate.setBackgroundResource(R.drawable.base_bg_gradient_blue_top_radius_12)

                    binding.btnMorningChangeStore.setTextColor(binding.root.context.refColor(R.color.base_blue_primary))
                    binding.btnAfternoonChangeStore.setTextColor(binding.root.context.refColor(R.color.base_blue_primary))
                    binding.btnNightChangeStore.setTextColor(binding.root.context.refColor(R.color.base_blue_primary))
                    binding.btnDayChangeStore.setTextColor(binding.root.context.refColor(R.color.base_blue_primary))
                }

                // Replaces the root background with a shadow on every bind; its sizes are
                // converted from dp through the application context.
                binding.root.background = ShadowDrawable(
                    0,
                    binding.root.context.refColor(R.color.base_shadow_grey),
                    BaseApp.sAppContext.dp2px(8).toFloat(),
                    0f,
                    BaseApp.sAppContext.dp2px(3).toFloat(),
                    BaseApp.sAppContext.dp2px(12).toFloat()
                )

                // Each change-store callback receives a header, then a start string and an end
                // string. The start and end are the date joined with the first and last slot time
                // of the period. When that period list is null or empty the time part becomes the
                // text "null".
                binding.btnMorningChangeStore.setOnClickListener {
                    // The listener reads onChangeStoreClick at click time, so setting it after
                    // binding still takes effect here. The header is formatted with the month-day
                    // date, and each time string is the raw date, a space, then the slot time.
                    onChangeStoreClick?.let { fs ->
                        fs(
                            binding.root.context.getString(R.string.booking_format_change_store_header_morning, StringUtils.MD_SHOW_FORMATTER.format(date)),
                            "${reservation.date} ${reservation.reservationList?.morning?.firstOrNull()?.time}",
                            "${reservation.date} ${reservation.reservationList?.morning?.lastOrNull()?.time}"
                        )
                    }
                }

                binding.btnAfternoonChangeStore.setOnClickListener {
                    onChangeStoreClick?.let { fs ->
                        fs(
                            binding.root.context.getString(R.string.booking_format_change_store_header_afternoon, StringUtils.MD_SHOW_FORMATTER.format(date)),
                            "${reservation.date} ${reservation.reservationList?.afternoon?.firstOrNull()?.time}",
                            "${reservation.date} ${reservation.reservationList?.afternoon?.lastOrNull()?.time}"
                        )
                    }
                }

                binding.btnNightChangeStore.setOnClickListener {
                    onChangeStoreClick?.let { fs ->
                        fs(
                            binding.root.context.getString(R.string.booking_format_change_store_header_night, StringUtils.MD_SHOW_FORMATTER.format(date)),
                            "${reservation.date} ${reservation.reservationList?.night?.firstOrNull()?.time}",
                            "${reservation.date} ${reservation.reservationList?.night?.lastOrNull()?.time}"
                        )
                    }
                }

                // The whole-day button spans from the first morning slot to the last night slot,
                // so a null or empty morning or night list puts "null" into that end.
                binding.btnDayChangeStore.setOnClickListener {
                    onChangeStoreClick?.let { fs ->
                        fs(
                            binding.root.context.getString(R.string.booking_format_change_store_header_date, StringUtils.MD_SHOW_FORMATTER.format(date)),
                            "${reservation.date} ${reservation.reservationList?.morning?.firstOrNull()?.time}",
                            "${reservation.date} ${reservation.reservationList?.night?.lastOrNull()?.time}"
                        )
                    }
                }
            }
            TYPE_OTHER_DATE -> {
                // Themed the same way as the day cards, with the golden or blue button background
                // and text color.
                val binding = holder.binding as BookingItemSelectDateOtherBinding

                if (BookingConstants.IS_GOLDEN) {
                    binding.btnOtherDay.background = binding.root.context.refDrawable(R.drawable.base_bg_btn_label_solid_golden)
                    binding.btnOtherDay.setTextColor(binding.root.context.refColor(R.color.base_golden_primary))
                } else {
                    binding.btnOtherDay.background = binding.root.context.refDrawable(R.drawable.base_bg_btn_label_solid_blue)
                    binding.btnOtherDay.setTextColor(binding.root.context.refColor(R.color.base_blue_primary))
                }

                binding.btnOtherDay.setOnClickListener {
                    // Nothing happens when no callback is set.
                    onSelectOtherDayClick?.invoke()
                }
            }
        }
    }

    // The reservation rows are followed by the no-book-time tip and the other-date row.
    override fun getItemCount(): Int {
        // An empty list gives no rows at all, so the tip and other-date rows appear only with at
        // least one day card; for example, 3 reservations give 5 rows.
        return if (reservations.isEmpty()) 0
        else reservations.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 reservations, positions 0 to 2 are day cards, 3 is the tip and 4 is the
        // other-date row; any other position returns 0, which gets the day-card layout and no
        // binding.
        return if (position < 0 || reservations.size <= position) {
            if (position == reservations.size) {
                TYPE_NO_BOOK_TIME_TIP
            } else if (position == reservations.size+1) {
                TYPE_OTHER_DATE
            } else {
                0
            }
        } else {
            TYPE_RESERVATION
        }
    }

    /**
     * The caller's list is copied into the backing list, so later changes to the caller's list do
     * not show until updateData is called again; notifyDataSetChanged rebinds every row, which
     * rebuilds every nested grid.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<Reservation>) {
        reservations.clear()
        reservations.addAll(data)

        notifyDataSetChanged()
    }
}
