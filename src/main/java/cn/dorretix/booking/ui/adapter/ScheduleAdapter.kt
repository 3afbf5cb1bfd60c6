/*
 * Shows one day's time slots as a grid of equal-sized cells and colors each one as selected, as
 * having a reserve above zero, or as empty. The selection lives in shared fields on
 * BookingConstants, not in the adapter. A tap writes SELECTED_DATE, SELECTED_SCHEDULE and
 * NEED_ANIM_SCHEDULE, then calls onScheduleClick so the host can rebind, and the next bind reads
 * those fields back. When the tapped slot's reserve is zero, a change-store popup appears above
 * the cell after a short delay, and its button passes a header and the slot's date-time text to
 * onChangeStoreClick.
 */
package cn.dorretix.booking.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemScheduleBinding
import cn.dorretix.booking.databinding.BookingPopChangeStoreBinding
import cn.dorretix.booking.model.Reservation
import cn.dorretix.booking.utils.StringUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.lang.ref.WeakReference

/**
 * The data list holds the slots for currentDay; both callbacks are optional, and nothing is called
 * when they are null.
 */
class ScheduleAdapter(
    private val data: List<Reservation.Schedule>,
    private val currentDay: LocalDate,
    private val onScheduleClick: (() -> Unit)?,
    private val onChangeStoreClick: ((title: String, prePickDate: String, preDropDate: String) -> Unit)?,
) : RecyclerView.Adapter<ViewBindingVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(BookingItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as BookingItemScheduleBinding
        binding.root.run {
            // Splits the screen width minus 116dp into four cells. For example, a 1080px screen at
            // 3x density gives (1080 - 348) / 4 = 183px wide and 183 / 1.9 ≈ 96px high.
            val width = (context.screenWidth() - dp2px(BaseApp.sAppContext, 116)) / 4f
            val height = width / 1.9
            layoutParams = RecyclerView.LayoutParams(width.toInt(), height.toInt())
        }
        val schedule = data[position]
        // Both the slot and the day must match, so an equal slot shown on another day is not
        // highlighted.
        val currentSelected = BookingConstants.SELECTED_SCHEDULE == schedule && currentDay == BookingConstants.SELECTED_DATE
        val hasReserve = schedule.reserve > 0
        binding.root.context.run {
            // Holders are reused, so the background is cleared first; otherwise a recycled cell
            // would keep an old highlight.
            binding.ivBg.setImageDrawable(null)
            if (currentSelected) {
                binding.tvSchedule.setTextColor(refColor(R.color.base_text_white))
                if (BookingConstants.IS_GOLDEN) {
                    binding.ivBg.setImageResource(R.drawable.booking_bg_item_schedule_golden)
                } else {
                    binding.ivBg.setImageResource(R.drawable.booking_bg_item_schedule_blue)
                }
                // The animation runs once: the reference is cleared on first match, so later
                // rebinds take the else branch. If the weakly held slot has been collected, get()
                // returns null and no animation plays.
                if (BookingConstants.NEED_ANIM_SCHEDULE?.get() == schedule) {
                    BookingConstants.NEED_ANIM_SCHEDULE = null
                    binding.ivBg.animate().scaleX(1F).scaleY(1F).setDuration(200).setInterpolator(AccelerateInterpolator()).start()
                } else {
                    // Forces full size so a reused view does not stay at a partial scale.
                    binding.ivBg.scaleX = 1F
                    binding.ivBg.scaleY = 1F
                }
            } else if (hasReserve) {
                binding.tvSchedule.setTextColor(refColor(R.color.base_text_secondary))
            } else {
                binding.tvSchedule.setTextColor(refColor(R.color.base_text_hint))
            }
        }
        binding.tvSchedule.text = schedule.time
        binding.root.setOnClickListener {
            // On today's list, taps on slots whose time has already passed are ignored.
            if (currentDay == LocalDate.now() && DateUtils.hm2LocalTime(schedule.time).isBefore(LocalTime.now())) {
                return@setOnClickListener
            }
            // Re-tapping the slot that is already selected does nothing.
            if (BookingConstants.SELECTED_SCHEDULE == schedule) {
                return@setOnClickListener
            }
            // The shared state is set before onScheduleClick runs, so any rebind it triggers
            // already sees the new selection and the pending animation.
            BookingConstants.SELECTED_DATE = currentDay
            BookingConstants.SELECTED_SCHEDULE = schedule
            BookingConstants.NEED_ANIM_SCHEDULE = WeakReference(schedule)
            onScheduleClick?.invoke()
            // The popup appears only for slots whose reserve is exactly zero.
            if (schedule.reserve == 0) {
                showPopup(binding.root, currentDay, schedule)
            }
        }
    }

    /**
     * Builds a wrap-content popup, measures its content, and places it above the anchor's
     * horizontal center with a left-pointing or right-pointing background.
     */
    private fun showPopup(view: View, date: LocalDate, schedule: Reservation.Schedule) {
        val popup = PopupWindow(view.context)
        popup.isOutsideTouchable = true
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popBinding = BookingPopChangeStoreBinding.inflate(LayoutInflater.from(view.context))
        if (BookingConstants.IS_GOLDEN) {
            popBinding.btnChangeStore.setTextColor(popBinding.root.context.refColor(R.color.base_golden_secondary))
        } else {
            popBinding.btnChangeStore.setTextColor(popBinding.root.context.refColor(R.color.base_blue_primary))
        }
        popBinding.btnChangeStore.setOnClickListener {
            // The header shows the slot as month-day and hour-minute. The pick and drop strings
            // are both the same "date time" text.
            onChangeStoreClick?.invoke(
                popBinding.root.context.getString(
                    R.string.booking_format_change_store_header_schedule,
                    StringUtils.MD_HM_SHOW_FORMATTER.format(LocalDateTime.of(date, DateUtils.hm2LocalTime(schedule.time)))
                ),
                "${DateUtils.YMD_DATE_FORMATTER.format(date)} ${schedule.time}",
                "${DateUtils.YMD_DATE_FORMATTER.format(date)} ${schedule.time}",
            )
            popup.dismiss()
        }
        popup.contentView = popBinding.root
        val dx: Int
        // measure(0, 0) uses unspecified specs, so the measured size is the content's natural
        // size, which the placement check below needs.
        popBinding.root.measure(0, 0)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Open to the right of the anchor unless the popup would overflow the screen, then align it to the left
        if (location[0] + view.width / 2 - dp2px(BaseApp.sAppContext, 26) + popBinding.root.measuredWidth + dp2px(
                BaseApp.sAppContext,
                14f
            ) < popBinding.root.context.screenWidth()
        ) {
            // The popup's left edge sits 26dp left of the anchor's center. For example, x=300,
            // width 180 and 26dp=78px give 300 + 90 - 78 = 312.
            dx = location[0] + view.width / 2 - dp2px(BaseApp.sAppContext, 26)
            popup.setBackgroundDrawable(popBinding.root.context.refDrawable(R.drawable.booking_bg_schedule_popup_left))
            popBinding.root.measure(0, 0)
        } else {
            popup.setBackgroundDrawable(popBinding.root.context.refDrawable(R.drawable.booking_bg_schedule_popup_right))
            popBinding.root.measure(0, 0)
            // Right-aligns the popup so its right edge falls 2dp past the anchor's center.
            dx = location[0] + view.width / 2 - popBinding.root.measuredWidth + dp2px(BaseApp.sAppContext, 2)
        }
        // Raises the popup by its own height plus a 14dp gap above the anchor's top.
        val dy = location[1] - popBinding.root.measuredHeight - dp2px(BaseApp.sAppContext, 14f)
        // Waits 250 ms, but uses the dx and dy computed now, so a scroll during the wait is not
        // reflected.
        view.postDelayed({
            popup.showAtLocation(view, Gravity.NO_GRAVITY, dx, dy)
        }, 250)
    }

}
