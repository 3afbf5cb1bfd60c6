/*
 * Shows a wheel of 40 week labels and, on confirm, passes the chosen week number and its label to
 * onWeekSelect before closing. genContents runs before the picker is set up, because the picker's
 * range and labels come from weekContents; selectPoi starts at week 1 and follows the wheel index
 * plus one.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.booking.databinding.BookingDialogPregWeeksBinding

class PregsWeekDialog(context: Context):FullScreenDialog(context) {
    private val binding = BookingDialogPregWeeksBinding.inflate(layoutInflater,container,false)
    var onWeekSelect:((Int,String)->Unit)? = null

    private val weekContents = ArrayMap<Int,String>()
    var selectPoi = 1

    init {
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            val c = weekContents[selectPoi]
            onWeekSelect?.invoke(selectPoi,c!!)
            dismiss()
        }

        genContents()
        binding.pickerGender.apply {
            minValue = 0
            // With 40 entries the wheel indices run 0..39, so the last index 39 maps to week 40.
            maxValue = weekContents.size-1
            wrapSelectorWheel = false
            displayedValues = weekContents.values.toTypedArray()
            setOnValueChangedListener { picker, oldVal, newVal ->
                // picker index is 0-based, weeks start at 1
                selectPoi = newVal + 1
            }
        }
    }

    private fun genContents(){
        for (i in 1..40){
            weekContents[i] = "${i}周"
        }
    }
}
