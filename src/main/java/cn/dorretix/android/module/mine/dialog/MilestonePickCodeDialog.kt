/*
 * Milestone pick-code dialog whose content comes from the layout alone. Its button only dismisses
 * it and records the click.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.mine.databinding.MineDialogMilestonePickCodeBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Needs the scene's context at construction, because the !! throws when it is null.
 */
class MilestonePickCodeDialog(scene: BaseScene) : Dialog(scene.sceneContext!!) {

    private val binding = MineDialogMilestonePickCodeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnPickCode.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
