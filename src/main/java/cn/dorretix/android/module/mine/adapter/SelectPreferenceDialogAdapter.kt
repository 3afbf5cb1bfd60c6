/*
 * Shows preference tags as rows with an image, a name and a checkbox, keeping the chosen items in
 * a list separate from the item data so check marks survive rebinding. Tapping a row toggles that
 * item and redraws the row, while setSelected swaps in a whole new selection and redraws every
 * row.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.user.model.Preference
import cn.dorretix.android.module.mine.databinding.MineItemSelectPreferenceBinding

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 选择喜好标签Adapter
 */
class SelectPreferenceDialogAdapter : BriefAdapter<Preference>() {
    private val _selected: MutableList<Preference> = mutableListOf()
    /**
     * Returns the live backing list, so taps made later also show up in a list that was already
     * handed out.
     */
    fun getSelected(): List<Preference> = _selected

    override fun bind(binding: ViewBinding, item: Preference, position: Int) {
        (binding as MineItemSelectPreferenceBinding).let {
            it.ivPreference.setImageURI(item.imagePath)
            // Splits the name into two-character pieces joined by newlines, so "ABCDE" becomes
            // "AB\nCD\nE".
            it.tvPreference.text = item.name.chunked(2).reduce { acc, s -> acc + "\n" + s }
            val selected = _selected.contains(item)
            it.cbPreference.isChecked = selected
            // The listener uses the selected flag and position captured at this bind;
            // notifyItemChanged rebinds the row so both are fresh for the next tap.
            it.root.setOnClickListener { view ->
                if (selected) {
                    _selected.remove(item)
                } else {
                    _selected.add(item)
                }
                notifyItemChanged(position)

                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        MineItemSelectPreferenceBinding::inflate

    fun setSelected(data: List<Preference>) = data.let {
        _selected.clear()
        _selected.addAll(it)
        notifyDataSetChanged()
    }
}
