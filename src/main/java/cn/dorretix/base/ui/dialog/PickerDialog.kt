/*
 * Full-screen dialog that shows a list in a number picker and passes the confirmed item to a
 * subclass. Subclasses give each item a label through itemDisplay and receive the choice through
 * onSelect; confirm does not dismiss the dialog here. Assigning data rebuilds the picker, and
 * show(item) preselects an item.
 */
package cn.dorretix.base.ui.dialog

import android.app.Dialog
import android.content.Context
import cn.dorretix.base.R
import cn.dorretix.base.databinding.BaseDialogPickerBinding
import cn.dorretix.android.base.ui.widget.CommonPicker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

abstract class PickerDialog<E>(context: Context) : FullScreenDialog(context) {
    private val binding: BaseDialogPickerBinding = BaseDialogPickerBinding.inflate(layoutInflater, container, false)
    /**
     * Set by show and by scrolling; onSelect gets null when data is empty and no item was passed.
     */
    private var selectItem: E? = null

    var data: List<E> = listOf()
        set(value) {
            field = value
            updatePicker()
        }

    init {
        // Goes through FullScreenDialog's override, so the picker is clickable inside the
        // tap-to-dismiss container.
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            onSelect(this, selectItem)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // data is still empty here, so the abstract itemDisplay is not called during construction.
        updatePicker()
    }

    abstract fun itemDisplay(item: E): String

    fun updatePicker() = binding.apply {
        // An empty list leaves the picker as it was.
        if (data.isNotEmpty()) {
            // displayedValues are cleared and maxValue is reset to 0 before the new range so
            // displayedValues of a different length do not clash with the old range.
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = 0
            // Three items give the range 0 to 2.
            picker.maxValue = data.size - 1
            // 不循环滚动显示数据
            picker.wrapSelectorWheel = false
            picker.displayedValues = data.map { itemDisplay(it) }.toTypedArray()
            picker.setOnValueChangedListener { _, _, newVal ->
                selectItem = data[newVal]
            }
        }
    }

    abstract fun onSelect(dialog: Dialog, item: E?)

    fun show(item: E?) {
        super.show()
        // A null item selects the first entry, or null when data is empty.
        selectItem = item ?: data.firstOrNull()
        findViewById<CommonPicker>(R.id.picker).apply {
            // A null selection falls back to index 0.
            value = selectItem?.run { data.indexOf(this) } ?: 0
        }
    }

}
