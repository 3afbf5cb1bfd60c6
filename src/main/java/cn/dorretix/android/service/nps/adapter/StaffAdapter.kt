package cn.dorretix.android.service.nps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.nps.model.Staff
import cn.dorretix.android.service.nps.databinding.NpsItemStaffNewBinding

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Radio-like group of four checkboxes per staff row, each mapped to a fixed score.
 */
class StaffAdapter : BriefAdapter<Staff>() {
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun createBind(viewType: Int): ((inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding) {
        return NpsItemStaffNewBinding::inflate
    }

    /* 分数回调 */
    var onCheckClick: ((position: Int, rate: Double, staff: Staff) -> Unit)? = null

    /**
     * Only the listeners set checked state, so a recycled row can keep the boxes of the row it
     * showed before.
     */
    override fun bind(binding: ViewBinding, item: Staff, position: Int) {
        binding as NpsItemStaffNewBinding
        /* 设置员工信息 */
        binding.tvStaffName.text = "${item.staffTypeName}: ${item.staffName}"
        /* 候选 */
        binding.cbScoreA.setOnClickListener {
            binding.cbScoreA.isChecked = true
            binding.cbScoreB.isChecked = false
            binding.cbScoreC.isChecked = false
            binding.cbScoreD.isChecked = false
            // position is captured at bind time and goes stale if items move without a rebind.
            onCheckClick?.invoke(position, 10.0, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbScoreB.setOnClickListener {
            binding.cbScoreA.isChecked = false
            binding.cbScoreB.isChecked = true
            binding.cbScoreC.isChecked = false
            binding.cbScoreD.isChecked = false
            onCheckClick?.invoke(position, 7.5, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbScoreC.setOnClickListener {
            binding.cbScoreA.isChecked = false
            binding.cbScoreB.isChecked = false
            binding.cbScoreC.isChecked = true
            binding.cbScoreD.isChecked = false
            onCheckClick?.invoke(position, 5.0, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbScoreD.setOnClickListener {
            binding.cbScoreA.isChecked = false
            binding.cbScoreB.isChecked = false
            binding.cbScoreC.isChecked = false
            binding.cbScoreD.isChecked = true
            onCheckClick?.invoke(position, 2.5, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
