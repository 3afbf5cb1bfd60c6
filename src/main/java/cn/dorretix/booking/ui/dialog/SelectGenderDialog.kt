/*
 * Shows a full-screen picker of gender labels and passes the selected Gender to the confirm
 * callback before closing. show(gender) sets the wheel position and the stored gender together,
 * and the wheel listener keeps the stored gender in step afterwards. Cancel closes the dialog
 * without calling the callback.
 */
package cn.dorretix.booking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import cn.dorretix.android.base.ui.widget.CommonPicker
import cn.dorretix.base.utils.refColor
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.model.Gender

class SelectGenderDialog(context: Context) : Dialog(context, R.style.base_Dialog_Fullscreen) {

    private var onConfirmClick: ((Gender) -> Unit)? = null

    /**
     * The labels cover every Gender constant except the last declared one, and the wheel's range
     * comes from this array's size.
     */
    private val genderList = Gender.values().dropLast(1).map { it.show }.toTypedArray()

    private var gender: Gender = Gender.NONE

    init {
        setContentView(R.layout.booking_dialog_select_gender)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val btnCancel: Button = findViewById(R.id.btnCancel)
        val btnConfirm: Button = findViewById(R.id.btnConfirm)
        val pickerGender: CommonPicker = findViewById(R.id.pickerGender)

        btnCancel.setOnClickListener { dismiss() }
        btnConfirm.setOnClickListener {
            onConfirmClick?.invoke(gender)
            dismiss()
        }

        // Both buttons take the golden or the blue primary colour, depending on
        // BookingConstants.IS_GOLDEN.
        btnCancel.setTextColor(context.refColor(if (BookingConstants.IS_GOLDEN) R.color.base_golden_primary else R.color.base_blue_primary))
        btnConfirm.setTextColor(context.refColor(if (BookingConstants.IS_GOLDEN) R.color.base_golden_primary else R.color.base_blue_primary))

        pickerGender.apply {
            minValue = 0
            maxValue = genderList.size - 1
            wrapSelectorWheel = false
            displayedValues = genderList
            // Wheel index 0 gives FEMALE, 1 gives MALE, and any other index gives NONE.
            setOnValueChangedListener { _, _, newVal ->
                gender = when (newVal) {
                    0 -> Gender.FEMALE
                    1 -> Gender.MALE
                    else -> Gender.NONE
                }
            }
        }
    }

    fun getOnConfirmClick(): ((Gender) -> Unit)? {
        return onConfirmClick
    }

    fun setOnConfirmClick(onConfirmClick: ((Gender) -> Unit)?) {
        this.onConfirmClick = onConfirmClick
    }

    fun show(gender: Gender) {
        val i = when (gender) {
            Gender.NONE -> 0
            Gender.FEMALE -> 0
            Gender.MALE -> 1
        }
        // NONE is stored as FEMALE to match wheel index 0. Confirming without moving the wheel
        // then reports the row that is on screen.
        this.gender = if (gender == Gender.NONE) Gender.FEMALE else gender
        findViewById<CommonPicker>(R.id.pickerGender).value = i
        super.show()
    }
}
