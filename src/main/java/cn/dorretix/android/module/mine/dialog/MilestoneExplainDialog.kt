/*
 * Static milestone explanation dialog: its single button closes it and then reports the click to
 * the analytics auto-tracker, and nothing else is shown or changed.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import android.content.Context
import cn.dorretix.android.module.mine.databinding.MineDialogMilestoneExplainBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MilestoneExplainDialog(context: Context) : Dialog(context) {

    private val binding = MineDialogMilestoneExplainBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnKnown.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
