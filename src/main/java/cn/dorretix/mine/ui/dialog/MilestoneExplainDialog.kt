/*
 * Full-screen dialog that displays the milestone explanation layout and closes when its confirm
 * button is tapped, passing nothing back to the caller.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context

import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.mine.databinding.MineDialogMilestoneExplainBinding

class MilestoneExplainDialog(context: Context) : FullScreenDialog(context) {
    private val binding =
        MineDialogMilestoneExplainBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener { dismiss() }
    }
}
