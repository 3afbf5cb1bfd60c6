/*
 * Shows a milestone's note text in a dialog that its single button dismisses, recording that click
 * for analytics.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import android.content.Context
import cn.dorretix.android.bu.user.model.MilestoneData
import cn.dorretix.android.module.mine.databinding.MineDialogMilestoneNoteBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MilestoneNoteDialog(context: Context) : Dialog(context) {

    private val binding = MineDialogMilestoneNoteBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnKnown.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun show(milestone: MilestoneData.MileStone) {
        // The note is written on every show, so a reused dialog always displays the milestone
        // passed in.
        binding.tvNote.text = milestone.note
        show()
    }

}
