/*
 * Full-screen dialog that shows the milestone memory points explanation layout. Tapping confirm
 * only dismisses it, with no callback or state returned to whoever opened it.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context

import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.mine.databinding.MineDialogMilestoneMemoryPointsExplainBinding

class MilestoneMemoryPointsExplainDialog(context: Context) : FullScreenDialog(context) {
    private val binding = MineDialogMilestoneMemoryPointsExplainBinding.inflate(
        layoutInflater,
        container,
        false
    )

    init {
        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener { dismiss() }
    }
}
