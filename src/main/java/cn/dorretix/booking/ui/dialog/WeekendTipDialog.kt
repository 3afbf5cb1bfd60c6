/*
 * Shows a full-screen confirm dialog whose logo, both indicator images and confirm-button text
 * colour follow BookingConstants.IS_GOLDEN, using the golden resources when it is true and the
 * blue ones otherwise. Cancel dismisses the dialog, but confirm only calls onConfirmClick, so
 * closing the dialog after a confirm is left to that callback. Both buttons then record the tap
 * with the Sensors analytics helper.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context
import android.view.ViewGroup

import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.refColor
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingDialogWeekendTipBinding

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WeekendTipDialog(context: Context) : FullScreenDialog(context) {

    /**
     * When null, a confirm tap only records analytics and the dialog stays open.
     */
    var onConfirmClick: (() -> Unit)? = null

    /**
     * Inflated without attaching to container; setContentView below attaches the root.
     */
    private val binding = BookingDialogWeekendTipBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        with(binding) {
            ivLogo.setImageResource(if (BookingConstants.IS_GOLDEN)
                R.drawable.booking_ic_weekend_tip_logo_golden else R.drawable.booking_ic_weekend_tip_logo_blue)

            val indicatorResId = if (BookingConstants.IS_GOLDEN)
                R.drawable.booking_ic_indicator_radius_3_golden else R.drawable.booking_ic_indicator_radius_3_blue
            ivIndicator1.setImageResource(indicatorResId)
            ivIndicator2.setImageResource(indicatorResId)

            btnConfirm.setTextColor(context.refColor(
                if (BookingConstants.IS_GOLDEN) R.color.base_golden_primary else R.color.base_blue_primary))

            btnCancel.setOnClickListener {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            btnConfirm.setOnClickListener {
                onConfirmClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
