/*
 * Full-screen dialog base that shows a single-column picker over data, whose labels subclasses
 * supply through itemDisplay. Setting data rebuilds the picker, show(item) preselects an entry,
 * and scrolling the wheel updates the selection. Confirm dismisses the dialog and passes the
 * selection to onConfirmClick; cancel only dismisses.
 */
package cn.dorretix.android.base.ui.dialog

import android.content.Context
import androidx.annotation.UiThread
import cn.dorretix.android.base.ui.databinding.BaseDialogPickerBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

abstract class PickerDialog<E>(context: Context) : FullScreenDialog(context) {

    private val binding =
        BaseDialogPickerBinding.inflate(layoutInflater, container, false)

    /**
     * Current choice; stays null until show or a wheel change sets it.
     */
    private var selectItem: E? = null
    var onConfirmClick: ((E) -> Unit)? = null

    var data: List<E> = emptyList()
        set(value) {
            field = value
            updatePicker()
        }

    init {
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
            @Suppress("UNCHECKED_CAST")
            onConfirmClick?.invoke(selectItem as E)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        updatePicker()
    }

    @UiThread
    fun updatePicker(): BaseDialogPickerBinding {
        // An empty list leaves the picker unchanged.
        if (data.isNotEmpty()) {
            // Clearing the labels and the range first keeps the old label array from clashing with
            // the new range when the size changes, for example when going from 5 items to 3.
            binding.picker.displayedValues = null
            binding.picker.minValue = 0
            binding.picker.maxValue = 0
            binding.picker.maxValue = data.size - 1
            binding.picker.wrapSelectorWheel = false
            binding.picker.displayedValues = data.map { itemDisplay(it) }.toTypedArray()
            binding.picker.setOnValueChangedListener { picker, oldVal, newVal ->
                selectItem = data[newVal]
            }
        }
        return binding
    }

    @UiThread
    fun show(item: E?) {
        super.show()
        selectItem = item ?: data.firstOrNull()
        // The wheel position follows the selected item's index, or 0 when nothing is selected.
        binding.picker.value = selectItem?.let { data.indexOf(it) } ?: 0
    }

    abstract fun itemDisplay(item: E): String
}
