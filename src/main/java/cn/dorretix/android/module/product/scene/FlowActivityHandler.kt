/*
 * Updates the two appointment marketing banners, one in the store section and one in the time
 * section, from an ActivityState. A null activity list or an unhandled activity type hides both
 * banners. Each of the two handled types shows both banners and records its enum name in
 * scene.currentActivityType. Each also sets the icon and the two tip texts the same way on both
 * banners. Only the second type also applies a red background and red tip text colour.
 */
package cn.dorretix.android.module.product.scene

import android.view.View
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.bu.order.model.MarketingActivityList
import cn.dorretix.android.bu.order.state.ActivityState
import cn.dorretix.android.module.product.R

internal class FlowActivityHandler(private val scene: SelectShopTimeScene) :
    (ActivityState) -> Unit {
    override fun invoke(state: ActivityState) {
        val activityList = state.activityList
        // A missing list hides both banners but leaves currentActivityType untouched, so it keeps
        // whatever value an earlier state set.
        if (activityList == null) {
            scene.binding.layoutAppointmentMarkStore.root.visibility = View.GONE
            scene.binding.layoutAppointmentMarkTime.root.visibility = View.GONE
            return
        }
        when (activityList.activityType) {
            // This branch sets only icon and text, not background or text colour, so the banners
            // keep whatever styling the layout or an earlier APPOINTMENT_MARK_V2 state applied.
            MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK -> {
                // The enum's name string is stored here, not the enum value itself.
                scene.currentActivityType =
                    MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK.name
                scene.binding.layoutAppointmentMarkStore.root.visibility = View.VISIBLE
                scene.binding.layoutAppointmentMarkTime.root.visibility = View.VISIBLE
                // Both banners get the same icon and tip strings, so the store and time copies
                // must be edited together to stay matching.
                scene.binding.layoutAppointmentMarkStore.ivActivityIcon.setImageResource(
                    R.drawable.product_ic_activity_christmas
                )
                scene.binding.layoutAppointmentMarkStore.tvTip1.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_christmas1)
                scene.binding.layoutAppointmentMarkStore.tvTip2.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_christmas2)
                scene.binding.layoutAppointmentMarkTime.ivActivityIcon.setImageResource(
                    R.drawable.product_ic_activity_christmas
                )
                scene.binding.layoutAppointmentMarkTime.tvTip1.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_christmas1)
                scene.binding.layoutAppointmentMarkTime.tvTip2.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_christmas2)
            }

            // Colours are set before icon and text, but each call touches a different property, so
            // the order within this branch has no effect on the result.
            MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK_V2 -> {
                scene.currentActivityType =
                    MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK_V2.name
                scene.binding.layoutAppointmentMarkStore.root.visibility = View.VISIBLE
                // A colour resource passed to setBackgroundResource replaces the banner's
                // background with a solid fill.
                scene.binding.layoutAppointmentMarkStore.root
                    .setBackgroundResource(R.color.base_red_100)
                scene.binding.layoutAppointmentMarkStore.tvTip1
                    .setTextColor(scene.binding.context.resColor(R.color.base_theme_red))
                scene.binding.layoutAppointmentMarkStore.tvTip2
                    .setTextColor(scene.binding.context.resColor(R.color.base_theme_red))
                scene.binding.layoutAppointmentMarkTime.root.visibility = View.VISIBLE
                scene.binding.layoutAppointmentMarkTime.root
                    .setBackgroundResource(R.color.base_red_100)
                scene.binding.layoutAppointmentMarkTime.tvTip1
                    .setTextColor(scene.binding.context.resColor(R.color.base_theme_red))
                scene.binding.layoutAppointmentMarkTime.tvTip2
                    .setTextColor(scene.binding.context.resColor(R.color.base_theme_red))
                scene.binding.layoutAppointmentMarkStore.ivActivityIcon
                    .setImageResource(R.drawable.product_ic_activity_new_year)
                scene.binding.layoutAppointmentMarkStore.tvTip1.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_new_year1)
                scene.binding.layoutAppointmentMarkStore.tvTip2.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_new_year2)
                scene.binding.layoutAppointmentMarkTime.ivActivityIcon
                    .setImageResource(R.drawable.product_ic_activity_new_year)
                scene.binding.layoutAppointmentMarkTime.tvTip1.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_new_year1)
                scene.binding.layoutAppointmentMarkTime.tvTip2.text =
                    scene.binding.context.resString(R.string.product_tip_appointment_new_year2)
            }

            else -> {
                scene.binding.layoutAppointmentMarkStore.root.visibility = View.GONE
                scene.binding.layoutAppointmentMarkTime.root.visibility = View.GONE
            }
        }
    }
}
