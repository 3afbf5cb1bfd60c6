/*
 * Lists staff rows, each with four checkboxes that act as one choice among the scores 10, 7.5, 5
 * and 2.5. A click sets the boxes, records the score for that staff item in a map, passes it to
 * the host through onCheckClick and logs the click for analytics. bind reads the map back, so a
 * reused row shows its own item's choice.
 */
package cn.dorretix.android.service.nps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.nps.model.Staff
import cn.dorretix.android.service.nps.databinding.NpsItemStaffNewBinding

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class StaffAdapter : BriefAdapter<Staff>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createBind(viewType: Int): ((inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding) {
        return NpsItemStaffNewBinding::inflate
    }

    /* 分数回调 */
    var onCheckClick: ((position: Int, rate: Double, staff: Staff) -> Unit)? = null

    /* 已选分数 */
    private val checkedRates = mutableMapOf<Staff, Double>()

    /**
     * Checked state is restored from the scores chosen so far, so a recycled row shows the
     * choice of its own item.
     */
    override fun bind(binding: ViewBinding, item: Staff, position: Int) {
        binding as NpsItemStaffNewBinding
        /* 设置员工信息 */
        binding.tvStaffName.text = "${item.staffTypeName}: ${item.staffName}"
        // Keys compare by Staff equality, so equal items share one score; a missing key gives null
        // and leaves all four boxes unchecked.
        val checkedRate = checkedRates[item]
        // Exact double comparison holds because the stored scores come from the same literals the
        // listeners below write.
        binding.cbScoreA.isChecked = checkedRate == 10.0
        binding.cbScoreB.isChecked = checkedRate == 7.5
        binding.cbScoreC.isChecked = checkedRate == 5.0
        binding.cbScoreD.isChecked = checkedRate == 2.5
        /* 候选 */
        binding.cbScoreA.setOnClickListener {
            // Setting every box by hand keeps the four exclusive; forcing this one to true also
            // undoes the toggle that a click on an already checked box would make.
            binding.cbScoreA.isChecked = true
            binding.cbScoreB.isChecked = false
            binding.cbScoreC.isChecked = false
            binding.cbScoreD.isChecked = false
            // Stored before the callback, so a later rebind of this row restores 10.0.
            checkedRates[item] = 10.0
            // position is the one captured when the row was bound.
            onCheckClick?.invoke(position, 10.0, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbScoreB.setOnClickListener {
            binding.cbScoreA.isChecked = false
            binding.cbScoreB.isChecked = true
            binding.cbScoreC.isChecked = false
            binding.cbScoreD.isChecked = false
            checkedRates[item] = 7.5
            onCheckClick?.invoke(position, 7.5, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbScoreC.setOnClickListener {
            binding.cbScoreA.isChecked = false
            binding.cbScoreB.isChecked = false
            binding.cbScoreC.isChecked = true
            binding.cbScoreD.isChecked = false
            checkedRates[item] = 5.0
            onCheckClick?.invoke(position, 5.0, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.cbScoreD.setOnClickListener {
            binding.cbScoreA.isChecked = false
            binding.cbScoreB.isChecked = false
            binding.cbScoreC.isChecked = false
            binding.cbScoreD.isChecked = true
            checkedRates[item] = 2.5
            onCheckClick?.invoke(position, 2.5, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
