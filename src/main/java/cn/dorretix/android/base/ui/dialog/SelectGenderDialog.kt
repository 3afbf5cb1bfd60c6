/*
 * Shows every Gender constant on one wheel in declaration order, labelled by toString, and passes
 * the chosen one to onConfirmClick on confirm. The wheel listener writes selectedGender directly
 * with no further view update. show(gender) seeds selectedGender and moves the wheel to that
 * constant before the dialog appears.
 */
package cn.dorretix.android.base.ui.dialog

import android.content.Context
import cn.dorretix.android.base.model.Gender
import cn.dorretix.android.base.ui.databinding.BaseDialogSelectGenderBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SelectGenderDialog(context: Context) : FullScreenDialog(context) {
    private val binding = BaseDialogSelectGenderBinding.inflate(layoutInflater, container, false)

    private val genderList = Gender.values()
    /**
     * Stays MALE until show(gender) or a wheel change replaces it.
     */
    private var selectedGender: Gender = Gender.MALE
    var onConfirmClick: ((Gender) -> Unit)? = null

    init {
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick?.invoke(selectedGender)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.pickerGender.run {
            minValue = 0
            maxValue = genderList.size - 1
            wrapSelectorWheel = false
            displayedValues = genderList.map { g -> g.toString() }.toTypedArray()

            setOnValueChangedListener { _, _, newVal ->
                selectedGender = genderList[newVal]
            }
        }
    }

    fun show(gender: Gender) {
        this.selectedGender = gender
        binding.pickerGender.value = genderList.indexOf(selectedGender)
        show()
    }
}
