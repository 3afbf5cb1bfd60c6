/*
 * Shows a strip of dates as cells. Each cell is one-seventh of the screen width, marks today, and
 * highlights the selected day in green or gold. The selection is set through replace(data,
 * selectedDay) or by tapping a cell. A tap calls onDayClick first, then records the day and
 * redraws every row. show520Labels fills a date-to-flag map. bind reads that map together with
 * ActivityStore's current activity type to decide which of two label images a cell shows.
 */
package cn.dorretix.android.module.product.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.ImageView
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.utils.getWeekdayName
import cn.dorretix.android.bu.cart.model.DateSchedules
import cn.dorretix.android.bu.order.model.MarketingActivityList.ActivityTypeEnum
import cn.dorretix.android.bu.order.state.ActivityStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectDayBinding
import com.airbnb.paris.extensions.layoutHeightDp
import com.airbnb.paris.extensions.layoutWidth
import com.airbnb.paris.extensions.style
import java.time.LocalDate

class WeekdayAdapter() : BriefAdapter<LocalDate>() {

    private var selectedDay: LocalDate? = null

    /**
     * Captured once when the adapter is created, so the today marker compares against that date
     * for the adapter's whole lifetime.
     */
    private val today = LocalDate.now()

    var isGoldStyle: Boolean = false
        set(value) {
            field = value
            // The selected-cell colours depend on this flag, so every visible row is rebound.
            notifyDataSetChanged()
        }

    var onDayClick: ((day: LocalDate) -> Unit)? = null

    /**
     * Dates missing from this map count as false in bind, so their cells show no label.
     */
    private val activityLabelMap = arrayMapOf<LocalDate, Boolean>()

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSelectDayBinding::inflate

    override fun bind(binding: ViewBinding, item: LocalDate, position: Int) {
        (binding as ProductItemSelectDayBinding).run {
            tvWeekday.text = item.getWeekdayName()
            tvDayOfMonth.text = item.dayOfMonth.toString()
            // LocalDate equality compares year, month and day, so only the cell for the captured
            // date shows the today marker.
            tvToday.isVisible = (item == today)
            root.style {
                // 7等分所有宽度
                val manager = binding.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                manager.defaultDisplay.getSize(size)
                // Integer division: on a 1080 px wide display each cell is 154 px wide, and 2 px
                // across the seven cells stay unused.
                layoutWidth((size.x / 7))
                layoutHeightDp(80)
            }
            // While selectedDay is still null (before replace or a tap), no cell is highlighted.
            if (selectedDay == item) {
                // 选定
                if (isGoldStyle) {
                    root.background = ColorDrawable(binding.getContext().resColor(R.color.base_gold_200))
                    tvWeekday.setTextColor(binding.getContext().resColor(R.color.base_text_primary))
                    tvDayOfMonth.setTextColor(binding.getContext().resColor(R.color.base_text_primary))
                    tvToday.setTextColor(binding.getContext().resColor(R.color.base_text_primary))
                } else {
                    root.background = ColorDrawable(binding.getContext().resColor(R.color.base_theme_green))
                    tvWeekday.setTextColor(binding.getContext().resColor(R.color.base_text_white))
                    tvDayOfMonth.setTextColor(binding.getContext().resColor(R.color.base_text_white))
                    tvToday.setTextColor(binding.getContext().resColor(R.color.base_text_white))
                }
                // Both branches set every colour and this margin because recycled views keep
                // whatever the previous item applied. Selected cells use 14dp here and unselected
                // ones use 22dp.
                tvWeekday.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = binding.getContext().dp2px(14f)
                }
            } else {
                // 不选
                root.background = ColorDrawable(binding.getContext().resColor(R.color.base_bg_accent))
                tvWeekday.setTextColor(binding.getContext().resColor(R.color.base_text_forth))
                tvDayOfMonth.setTextColor(binding.getContext().resColor(R.color.base_text_primary))
                tvToday.setTextColor(binding.getContext().resColor(R.color.base_text_primary))
                tvWeekday.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = binding.getContext().dp2px(22f)
                }
            }
            // A date needs both a true flag here and a matching global activity type before any
            // label shows.
            val showActivity = activityLabelMap.getOrDefault(item, false)
            if (showActivity) {
                // APPOINTMENT_MARK shows ivLabelChristmas and APPOINTMENT_MARK_V2 shows
                // ivLabelNewYear. Any other type hides both, and a null activity list hides both
                // through the fallback.
                ActivityStore.SINGLETON.state.activityList?.let {
                    renderActivityLabel(
                        isShowChristmasLabel = it.activityType == ActivityTypeEnum.APPOINTMENT_MARK,
                        christmasView = ivLabelChristmas,
                        newYearView = ivLabelNewYear,
                        isShowNewYearLabel = it.activityType == ActivityTypeEnum.APPOINTMENT_MARK_V2,
                    )
                } ?: kotlin.run {
                    // 隐藏标签
                    renderActivityLabel(
                        isShowChristmasLabel = false,
                        christmasView = ivLabelChristmas,
                        newYearView = ivLabelNewYear,
                        isShowNewYearLabel = false,
                    )
                }
            } else {
                // 隐藏标签
                renderActivityLabel(
                    isShowChristmasLabel = false,
                    christmasView = ivLabelChristmas,
                    newYearView = ivLabelNewYear,
                    isShowNewYearLabel = false,
                )
            }
            root.setOnClickListener {
                // The callback runs before selectedDay changes. The full redraw that follows
                // restyles both the previously selected cell and the new one.
                onDayClick?.invoke(item)
                selectedDay = item
                notifyDataSetChanged()
            }
        }
    }

    private fun renderActivityLabel(
        christmasView: ImageView,
        isShowChristmasLabel: Boolean = false,
        newYearView: ImageView,
        isShowNewYearLabel: Boolean = false,
    ) {
        // Sets both images every time, so a recycled cell never keeps a label from its earlier
        // date.
        christmasView.isVisible = isShowChristmasLabel
        newYearView.isVisible = isShowNewYearLabel
    }

    fun replace(data: Collection<LocalDate>, selectedDay: LocalDate) {
        // The selection is stored before the inherited replace, so any binding that follows
        // already uses the new selected day.
        this.selectedDay = selectedDay
        super.replace(data)
    }

    fun show520Labels(data: List<DateSchedules>) {
        // Clearing first stops dates from an earlier call from keeping a flag. If a date appears
        // twice, the later isActivityDate value wins.
        activityLabelMap.clear()
        data.forEach {
            activityLabelMap.put(it.date, it.isActivityDate)
        }
        // Every row is refreshed, not just the flagged ones, because a flag that was cleared must
        // also hide its label.
        notifyItemRangeChanged(0, itemCount)
    }

}
