/*
 * Static explanation of milestone memory points, with content fixed by the layout. Its single
 * button dismisses the dialog and records the click for analytics tracking.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import android.content.Context
import cn.dorretix.android.module.mine.databinding.MineDialogMilestoneMemoryPointsExplainBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MilestoneMemoryPointsExplainDialog(context: Context) : Dialog(context) {

    private val binding = MineDialogMilestoneMemoryPointsExplainBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnKnown.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


}
