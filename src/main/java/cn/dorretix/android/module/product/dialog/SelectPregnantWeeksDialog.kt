/*
 * Full-screen picker for a pregnancy week from 1 to 40, reusing a gender-picker layout. init
 * builds the labels once from a formatted string resource, and each picker index maps to week
 * index+1. show(weeks) sets the starting selection, and Confirm passes selectPoi to onWeekSelect
 * and then dismisses.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import android.util.ArrayMap
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.databinding.BaseDialogSelectGenderBinding
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.product.R

class SelectPregnantWeeksDialog(context: Context) : FullScreenDialog(context) {

    private val binding = BaseDialogSelectGenderBinding.inflate(layoutInflater, container, false)

    private val weekContents = ArrayMap<Int, String>()
    /**
     * The selected week, starting at 1. If the user never scrolls, it keeps the value given to
     * show().
     */
    private var selectPoi = 1

    var onWeekSelect: ((Int) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            val gender = weekContents[selectPoi]
            onWeekSelect?.invoke(selectPoi)
            dismiss()
        }
        genContents()
        binding.pickerGender.minValue = 0
        // Forty labels give picker indices 0 to 39.
        binding.pickerGender.maxValue = weekContents.size - 1
        binding.pickerGender.wrapSelectorWheel = false
        // ArrayMap orders entries by key hash, and an Int's hash is its own value, so the labels
        // appear in week order from 1 to 40.
        binding.pickerGender.displayedValues = weekContents.values.toTypedArray()
        binding.pickerGender.setOnValueChangedListener { _, _, newVal ->
            // picker index is zero-based, weeks start at 1
            this.selectPoi = newVal + 1
        }
    }

    private fun genContents() {
        for (i in 1..40) {
            weekContents[i] = context.resString(R.string.product_format_preg_week, i)
        }
    }

    fun show(weeks: Int) {
        selectPoi = weeks
        // Example: weeks 12 selects index 11, which is labelled week 12.
        binding.pickerGender.value = weeks - 1
        super.show()
    }

}
