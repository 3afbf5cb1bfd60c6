/*
 * Shows purpose rows with a name, a checkbox and an icon chosen by purpose id, keeping the chosen
 * purposes in a list separate from the item data. Tapping a row adds or removes its item and
 * redraws that row, while setSelected swaps in a whole new selection and redraws every row.
 * getSelected returns the live list itself.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.user.model.Purpose
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemSelectPurposeBinding

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 选择用途Adapter
 */
class SelectPurposeDialogAdapter : BriefAdapter<Purpose>() {
    private val _selected: MutableList<Purpose> = mutableListOf()
    fun getSelected(): List<Purpose> = _selected

    override fun bind(binding: ViewBinding, item: Purpose, position: Int) {
        (binding as MineItemSelectPurposeBinding).let {
            it.tvUsage.setText(item.name)
            // Membership is tested with Purpose's equals, so any equal item in the selection
            // checks this row.
            val selected = getSelected().contains(item)
            it.cbUsage.isChecked = selected
            it.ivLabel.setImageResource(
                when (item.purposeId) {
                    1L -> {
                        R.drawable.mine_ic_label_purpose_work_study
                    }
                    2L -> {
                        R.drawable.mine_ic_label_purpose_id
                    }
                    3L -> {
                        R.drawable.mine_ic_label_purpose_marriage
                    }
                    4L -> {
                        R.drawable.mine_ic_label_purpose_visa
                    }
                    5L -> {
                        R.drawable.mine_ic_label_purpose_family_memory
                    }
                    6L -> {
                        R.drawable.mine_ic_label_purpose_personal_memory
                    }
                    else -> {
                        R.drawable.mine_ic_label_purpose_others
                    }
                }
            )
            // Whether to remove or add comes from the flag captured at bind time, which stays
            // correct because notifyItemChanged rebinds the row after each change.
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
        MineItemSelectPurposeBinding::inflate

    fun setSelected(data: List<Purpose>) = data.let {
        // Clearing first makes the new list replace old choices entirely; duplicates in data are
        // kept as given.
        _selected.clear()
        _selected.addAll(it)
        notifyDataSetChanged()
    }
}
