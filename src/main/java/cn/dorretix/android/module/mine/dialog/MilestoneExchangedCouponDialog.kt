/*
 * Confirms that a milestone reward was exchanged, showing its name and, for coupon and
 * product-card rewards, a note built from the count and name. The button closes the dialog and
 * routes the scene to the coupon tabs page.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.user.model.MilestoneData
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineDialogMilestoneExchangeCouponBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The !! throws if the scene has no context when the dialog is built.
 */
class MilestoneExchangedCouponDialog(scene: BaseScene) : Dialog(scene.sceneContext!!) {

    private val binding = MineDialogMilestoneExchangeCouponBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnExchanged.setOnClickListener {
            dismiss()
            scene.route("mainto://app/coupon_tabs")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun show(milestone: MilestoneData.MileStone) {
        if (milestone.type == MilestoneData.MileStone.Type.COUPON || milestone.type == MilestoneData.MileStone.Type.PRODUCT_CARD) {
            binding.tvCouponType.text = milestone.name
            // The count and name are passed in that order to fill the format string's
            // placeholders.
            binding.tvNote.text = context.resString(
                R.string.mine_format_exchange_coupon_tip,
                milestone.count,
                milestone.name
            )
        } else {
            binding.tvCouponType.text = milestone.name
            // The note is cleared so that text from an earlier coupon show does not remain on a
            // reused dialog.
            binding.tvNote.text = ""
        }
        show()
    }
}
