/*
 * Renders one day's time slots as list rows. Each row is greyed out when its slot is past or not
 * reservable, and highlighted when it is the selected slot. replace must be called first: it
 * stores the day that bind and getAllAvailableTime join with each slot's time, and both compare
 * the result against the moment the adapter was created. Clicking a reservable future slot records
 * it as the selection and reports it through onScheduleClick. Clicking a non-reservable future
 * slot opens a popup whose button reports through onChangeStoreClick. Row activity labels follow
 * the activity type held in the shared ActivityStore.
 */
package cn.dorretix.android.module.product.adapter

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.utils.parseHm
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.order.model.MarketingActivityList
import cn.dorretix.android.bu.order.state.ActivityStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectScheduleBinding
import cn.dorretix.android.module.product.databinding.ProductPopChangeStoreBinding
import com.airbnb.paris.extensions.style
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Description:排班列表适配器
 */
class ScheduleAdapter : BriefAdapter<Schedule>() {

    /**
     * Invoked before selectedSchedule and selectedDay are updated, so these fields still hold the
     * previous selection during the callback.
     */
    var onScheduleClick: ((LocalDate?, Schedule) -> Unit)? = null

    /**
     * 换店铺的点击回调
     */
    var onChangeStoreClick: ((LocalDate, Schedule) -> Unit)? = null

    /**
     * 当前显示的日期
     */
    private var currentDay: LocalDate? = null

    /**
     * Changing the style redraws every row, because only the selected row's colours and icon style
     * depend on it.
     */
    var isGoldStyle: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * 选择的日期
     */
    var selectedDay: LocalDate? = null

    /**
     * 选择排班信息
     */
    var selectedSchedule: Schedule? = null

    /**
     * Fixed when the adapter is constructed, so a slot that passes while the list stays open still
     * counts as future until a new adapter is made.
     */
    private val now = LocalDateTime.now()

    /**
     * A slot counts as selected only when it matches selectedSchedule and the adapter's current
     * day also equals selectedDay. This keeps the same time on another day from showing as
     * selected after replace switches days.
     */
    override fun bind(binding: ViewBinding, item: Schedule, position: Int) {
        binding as ProductItemSelectScheduleBinding
        binding.tvSchedule.text = item.time

        // Joins the adapter's current day with the slot's hour-minute text. For example, a time of
        // "09:30" on the current day is compared with now.
        val isBeforeCurrentTime = LocalDateTime.of(
            currentDay, item.time.parseHm()
        ).isBefore(now)

        // The unavailable state is checked first, so a past or non-reservable slot is drawn grey
        // even if it is the stored selection.
        if (isBeforeCurrentTime || !item.reserve) {
            binding.tvSchedule.setTextColor(binding.context.resColor(R.color.base_text_hint))
            binding.root.setBackgroundColor(binding.context.resColor(R.color.base_bg_white))
            binding.ivSelected.isVisible = false
        } else if (currentDay != null && currentDay == selectedDay && item == selectedSchedule) {
            if (isGoldStyle) {
                binding.tvSchedule.setTextColor(binding.context.resColor(R.color.base_text_primary))
                binding.root.setBackgroundColor(binding.context.resColor(R.color.base_gold_200))
                binding.ivSelected.style(R.style.product_SelectShopTime_Schedule_Gold)
            } else {
                binding.tvSchedule.setTextColor(binding.context.resColor(R.color.base_text_white))
                binding.root.setBackgroundColor(binding.context.resColor(R.color.base_theme_green))
                binding.ivSelected.style(R.style.product_SelectShopTime_Schedule)
            }
            binding.ivSelected.isVisible = true
        } else {
            binding.tvSchedule.setTextColor(binding.context.resColor(R.color.base_text_primary))
            binding.root.setBackgroundColor(binding.context.resColor(R.color.base_bg_white))
            binding.ivSelected.isVisible = false
        }

        //活动标识
        if (item.isActivityTime) {
            // The type is read from the global store at bind time, so rows drawn earlier do not
            // change when the store changes unless the list is redrawn.
            when (ActivityStore.SINGLETON.state.activityList?.activityType) {
                MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK -> {
                    //当activityType=APPOINTMENT_MARK显示图片1
                    binding.ivLabelChristmas.renderActivityLabel(
                        isShowChristmasLabel = true,
                        view = binding.ivLabelNewYear,
                        isShowNewYearLabel = false
                    )
                }

                MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK_V2 -> {
                    //当activityType=APPOINTMENT_MARK_V2显示图片2
                    binding.ivLabelChristmas.renderActivityLabel(
                        isShowChristmasLabel = false,
                        view = binding.ivLabelNewYear,
                        isShowNewYearLabel = true
                    )
                }

                else -> {
                    // 其他情况正常隐藏不显示
                    binding.ivLabelChristmas.renderActivityLabel(
                        isShowChristmasLabel = false,
                        view = binding.ivLabelNewYear,
                        isShowNewYearLabel = false
                    )
                }
            }
        } else {
            // 活动非活动时间隐藏标签
            binding.ivLabelChristmas.renderActivityLabel(
                isShowChristmasLabel = false,
                view = binding.ivLabelNewYear,
                isShowNewYearLabel = false
            )
        }

        // Reservable future slots select; non-reservable future slots offer a store change
        // instead; past slots do nothing.
        binding.root.setOnClickListener {
            // This uses the same availability rule as the grey styling and getAllAvailableTime, so
            // only slots drawn as available become selections.
            if (item.reserve && !isBeforeCurrentTime) {
                onScheduleClick?.invoke(currentDay, item)
                selectedSchedule = item
                selectedDay = currentDay
                notifyDataSetChanged()
            } else {
                if (!isBeforeCurrentTime) {
                    // Only future slots that cannot be reserved reach here, and they offer a store
                    // change instead of a selection.
                    showPopup(binding.root, currentDay!!, item)
                }
            }
        }
    }

    /**
     * 根据标识显示将对应的标签位置显示出来
     * @param isShowChristmasLabel 是否显示圣诞标签
     * @param isShowNewYearLabel 是否显示新年标签
     */
    private fun View.renderActivityLabel(
        isShowChristmasLabel: Boolean = false,
        view: ImageView,
        isShowNewYearLabel: Boolean = false
    ) {
        // The receiver view and the view passed in are set independently, so each activity type
        // shows at most one of the two labels.
        visibility = if (isShowChristmasLabel) View.VISIBLE else View.GONE
        view.visibility = if (isShowNewYearLabel) View.VISIBLE else View.GONE
    }

    /**
     * 显示弹框
     * 根据屏幕的大小计算显示的位置
     */
    private fun showPopup(view: View, date: LocalDate, schedule: Schedule) {
        // Outside touches are allowed, so the popup can be dismissed without using its button.
        val pop = PopupWindow(view.context).also {
            // 宽高自适应内容
            it.isOutsideTouchable = true
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val popMenuBinding = ProductPopChangeStoreBinding.inflate(LayoutInflater.from(view.context))
        popMenuBinding.btnChangeStore.setOnClickListener {
            onChangeStoreClick?.invoke(date, schedule)
            pop.dismiss()
        }
        pop.contentView = popMenuBinding.root
        // Unspecified measure specs give the content's natural size, which the horizontal overflow
        // check below relies on.
        popMenuBinding.root.measure(0, 0)
        // 获取当前view在window中的坐标
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Starts the popup a fixed dp distance left of the row's horizontal centre.
        var x = location[0] + view.width / 2 - popMenuBinding.context.dp2px(26f)
        // Estimates the popup's right edge, including an extra dp margin, to test whether it would
        // run past the screen.
        var xMax = x + popMenuBinding.root.measuredWidth + popMenuBinding.context.dp2px(14f)
        val wm = popMenuBinding.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        // 获取屏幕大小
        wm.defaultDisplay.getSize(size)
        // When it would overflow, the popup is right-aligned to the row centre and uses the
        // right-side background instead. The content is measured again because the new background
        // can change its size.
        if (xMax >= size.x) {
            // 超过屏幕右边界了,需要切换背景图片
            pop.setBackgroundDrawable(popMenuBinding.context.resDrawable(R.drawable.product_bg_popup_select_schedule_change_shop_right))

            // 重新测量一次
            popMenuBinding.root.measure(0, 0)
            // 移动x的位置
            x =
                location[0] + view.width / 2 - popMenuBinding.root.measuredWidth + popMenuBinding.context.dp2px(
                    2f
                )
        } else {
            // This branch also measures again after setting the background, so y below uses the
            // final height either way.
            pop.setBackgroundDrawable(popMenuBinding.context.resDrawable(R.drawable.product_bg_popup_select_schedule_change_shop_left))
            popMenuBinding.root.measure(0, 0)
        }
        // 需要考虑自身高度以及间距
        val y =
            location[1] - popMenuBinding.root.measuredHeight - popMenuBinding.context.dp2px(14f)
        // 延迟 0.25 s 显示
        view.postDelayed({
            // The popup is placed in window coordinates with no gravity, just above the row, and
            // appears after a 250 ms delay.
            pop.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
        }, 250)

    }

    /**
     * Every view type uses the same item layout.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return ProductItemSelectScheduleBinding::inflate
    }

    /**
     * Sets the day before replacing the data, so the rows drawn by the replace call already use
     * the new day.
     */
    fun replace(currentDay: LocalDate, data: Collection<Schedule>) {
        this.currentDay = currentDay
        super.replace(data)
    }

    /**
     * Returns, in list order, the slots that are reservable and not before the adapter's creation
     * time, using the same rule as the row styling.
     */
    fun getAllAvailableTime(): List<Schedule> {
        val result = arrayListOf<Schedule>()
        data.forEach { data ->
            val isBeforeCurrentTime = LocalDateTime.of(
                currentDay, data.time.parseHm()
            ).isBefore(now)

            if (!isBeforeCurrentTime && data.reserve) {
                result.add(data)
            }
        }
        return result
    }
}
