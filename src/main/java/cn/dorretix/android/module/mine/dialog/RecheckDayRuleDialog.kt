/*
 * Plain dialog that shows the rule layout and closes when its one button is tapped. It keeps no
 * state and needs only a context.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import android.content.Context
import cn.dorretix.android.module.mine.databinding.MineDialogRecheckDayRuleBinding

/**
 * Explains the member level review day.
 */
class RecheckDayRuleDialog(context: Context) : Dialog(context) {
    private val binding = MineDialogRecheckDayRuleBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnKnow.setOnClickListener { dismiss() }
    }
}
