/*
 * Full-screen dialog whose picker lists every Sex value and reports the chosen one through
 * onConfirmClick. Calling show(gender) positions the picker before the dialog appears.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context

import cn.dorretix.base.model.Account.Sex
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.mine.databinding.MineDialogSelectGenderBinding

class SelectGenderDialog(context: Context) : FullScreenDialog(context) {
    private val binding = MineDialogSelectGenderBinding.inflate(layoutInflater, container, false)
    private val genderList = Sex.values()

    /**
     * Updated by the picker's change listener and by show(gender), and sent unchanged when confirm
     * is tapped.
     */
    private var selectedGender = Sex.MALE

    var onConfirmClick: ((Sex) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke(selectedGender)
            dismiss()
        }

        binding.pickerGender.run {
            minValue = 0
            maxValue = genderList.size - 1
            // Wrapping is off, so the picker stops at the first and last Sex values instead of
            // cycling.
            wrapSelectorWheel = false
            displayedValues = genderList.map { it.toString() }.toTypedArray()
        }
        binding.pickerGender.setOnValueChangedListener { _, _, newVal ->
            selectedGender = genderList[newVal]
        }
    }

    fun show(gender: Sex?) {
        // A null gender falls back to FEMALE here, although the field starts as MALE. Calling
        // plain show() keeps whatever value was last set.
        selectedGender = gender ?: Sex.FEMALE
        binding.pickerGender.value = genderList.indexOf(selectedGender)
        show()
    }
}
