/*
 * Full-screen dialog around a number picker limited to 1..MAX_PEOPLE. setDefaultValue preselects
 * the wheel, and the callback from setOnNumberClick receives the value when confirm is tapped.
 * Cancel only dismisses.
 */
package cn.dorretix.android.module.mine.dialog

import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.module.mine.databinding.MineDialogSelectPeopleNumberBinding

/**
 * Picks how many people were in the shoot (1 to [MAX_PEOPLE]).
 */
class PeopleNumberDialog(scene: BaseScene) : FullScreenDialog(scene.requireSceneContext()) {
    private val binding = MineDialogSelectPeopleNumberBinding.inflate(layoutInflater, container, false)
    private var onNumberClick: ((Int) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.pickerNum.run {
            minValue = 1
            maxValue = MAX_PEOPLE
            // With wrapping off, scrolling past 10 stops at 10 instead of jumping back to 1.
            wrapSelectorWheel = false
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // The value is read before the dialog is dismissed, and cancel never calls the
            // callback.
            onNumberClick?.invoke(binding.pickerNum.value)
            dismiss()
        }
    }

    /** A value outside 1..[MAX_PEOPLE] (e.g. nothing chosen yet) leaves the wheel at 1. */
    fun setDefaultValue(value: Int) {
        binding.pickerNum.value = value.coerceIn(1, MAX_PEOPLE)
    }

    fun setOnNumberClick(block: (Int) -> Unit) {
        onNumberClick = block
    }

    companion object {
        const val MAX_PEOPLE = 10
    }
}
