/*
 * Shows one star-rating row per staff type and keeps a working list of scores on a 0 to 10 scale,
 * twice the star count. replace loads the rows and any prior scores. bind fills in a zero score
 * for any type not yet scored. On a rating change made by the user, it hands onStarClick a list
 * with the new score first, followed by the other types' scores.
 */
package cn.dorretix.android.service.nps.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.nps.model.Staff
import cn.dorretix.android.service.nps.databinding.NpsItemStaffOldBinding

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class StaffOldAdapter : ViewBindingAdapter() {
    /** 数据列表 */
    private val staffData = mutableListOf<Staff>()

    /** 评分数据列表 */
    private val scoreList = mutableListOf<Staff>()

    fun replace(data: Collection<Staff>, scoreData: Collection<Staff>) {
        // Empty data leaves the current rows and scores untouched.
        if (data.isEmpty()) {
            return
        }
        staffData.clear()
        staffData.addAll(data)
        scoreList.clear()
        if (scoreData.isNotEmpty()) {
            scoreList.addAll(scoreData)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return staffData.size
    }

    override fun createBind(viewType: Int): ((inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding) {
        return NpsItemStaffOldBinding::inflate
    }

    var onStarClick: ((items: List<Staff>) -> Unit)? = null

    override fun bind(binding: ViewBinding, position: Int) {
        binding as NpsItemStaffOldBinding
        val item = staffData[position]

        // The first row is styled as a heading, larger and bold; the other rows reset this because
        // their views are reused.
        if (position == 0) {
            binding.tvNpsItemName.textSize = 18f
            binding.tvNpsItemName.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tvNpsItemName.textSize = 14f
            binding.tvNpsItemName.typeface = Typeface.DEFAULT
        }

        binding.tvNpsItemName.text = item.staffTypeName
        // Scores are matched by staffType, not staffId.
        val staff = scoreList.firstOrNull { it.staffType == item.staffType }
        if (staff == null) {
            // Binding a row with no score appends a zero entry, so scoreList grows to cover each
            // type as its row appears.
            scoreList.add(
                Staff(
                    staffId = item.staffId,
                    staffName = item.staffName,
                    staffType = item.staffType,
                    staffTypeName = item.staffTypeName,
                    score = 0.0,
                    poi = position
                )
            )
            binding.rating.rating = 0f
        } else {
            // A score of 7.0 shows as 3.5 stars.
            binding.rating.rating = (staff.score / 2).toFloat()
        }
        binding.rating.setOnRatingBarChangeListener { bar, rating, fromUser ->
            if (fromUser) {
                // The list sent out is built fresh; 4 stars from the user become a score of 8.0.
                val newScoreList = mutableListOf<Staff>()
                val oldStaff = scoreList.firstOrNull {
                    it.staffType == item.staffType
                }
                if (oldStaff != null) {
                    // The old entry leaves scoreList, and its replacement goes only into
                    // newScoreList, at the head.
                    scoreList.removeIf { it.staffType == item.staffType }
                    newScoreList.add(
                        Staff(
                            staffId = item.staffId,
                            staffName = item.staffName,
                            staffType = item.staffType,
                            staffTypeName = item.staffTypeName,
                            score = 2 * rating.toDouble(),
                            poi = position
                        )
                    )
                }
                newScoreList.addAll(scoreList.filter {
                    it.staffType != item.staffType
                })
                onStarClick?.invoke(newScoreList)
            }
            // Logged for every rating change, including ones not made by the user.
            SensorsDataAutoTrackHelper.trackViewOnClick(bar)
        }
    }
}
