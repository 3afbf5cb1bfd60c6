/*
 * Binds member benefit items into list cells, each showing an icon, a name and an optional top
 * badge. The level and showMoreIcon properties drive rendering, and changing either redraws every
 * row. While showMoreIcon is true, the cell at position 4 becomes a level-specific "more" entry
 * whose tap clears the flag and calls onMoreClick. Other cells pass their item to onBenefitClick,
 * and badges appear only when level equals the signed-in user's level from UserCask.
 */
package cn.dorretix.android.module.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.MemberBenefit
import cn.dorretix.android.bu.user.model.MemberLevel
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemMemberBenefitBinding
import cn.dorretix.android.module.mine.utils.Constant

class MemberBenefitAdapter : BriefAdapter<MemberBenefit>() {

    var onBenefitClick: ((MemberBenefit) -> Unit)? = null

    var onMoreClick: (() -> Unit)? = null

    /**
     * Icons, badge tint and badge visibility all depend on this value, so setting it re-binds
     * every row.
     */
    var level: MemberLevel = MemberLevel.V1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var showMoreIcon: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        MineItemMemberBenefitBinding::inflate

    override fun bind(binding: ViewBinding, item: MemberBenefit, position: Int) {
        binding as MineItemMemberBenefitBinding
        // Position 4 is the fifth cell; while the flag is true, the item at that position is
        // replaced by the "more" entry.
        if (showMoreIcon && position == 4) {
            // 第5个item显示为“更多”，点击后展开全部权益
            binding.draweeLabel.setVectorIcon(
                when (level) {
                    MemberLevel.V1 -> R.drawable.mine_ic_member_benefit_more_v1
                    MemberLevel.V2 -> R.drawable.mine_ic_member_benefit_more_v2
                    MemberLevel.V3 -> R.drawable.mine_ic_member_benefit_more_v3
                    MemberLevel.V4 -> R.drawable.mine_ic_member_benefit_more_v4
                }
            )
            binding.draweeLabel.setLabel(getContext(binding).resString(R.string.mine_mine_item_more))
            binding.draweeLabel.setOnClickListener {
                // 不再展示按钮
                showMoreIcon = false
                notifyDataSetChanged()
                // The callback runs after the flag is cleared and the list is refreshed, so the
                // item at position 4 binds as a normal benefit.
                onMoreClick?.invoke()
            }
            // 隐藏顶部标签
            binding.tvTopLabel.isVisible = false
        } else {
            binding.draweeLabel.setLabel(item.welfareName)
            // 按当前等级取图标，没有则用default
            item.extend?.icon?.let {
                // The icon map is read by level.serial, and a null or empty entry falls back to
                // the "default" key; if both are absent, the template inserts the text "null".
                val key = it[level.serial].takeUnless { content -> content.isNullOrEmpty() } ?: it["default"]
                binding.draweeLabel.setIcon("https://assets.example/${key}")
            }
            // 顶部标签颜色
            binding.tvTopLabel.background =
                binding.tvTopLabel.background.mutate()
                    .apply { setTint(Constant.getMemberBenefitLabelBgColor(getContext(binding), this@MemberBenefitAdapter.level)) }
            when {
                (item.welfareRetailStatus == MemberBenefit.ExchangeStatus.WAITING
                        || item.welfareRetailStatus == MemberBenefit.ExchangeStatus.RECEIVED
                        || item.birthGiftStatus == MemberBenefit.BenefitBirthdayGiftStatus.PRECONDITION
                        || item.birthGiftStatus == MemberBenefit.BenefitBirthdayGiftStatus.EXCHANGE)
                        && level == UserCask.user?.memberInfo?.userLevel ->
                    with(binding.tvTopLabel) {
                        isVisible = true
                        text = getContext(binding).resString(R.string.mine_wait_received)
                    }

                else -> when {
                    // This is reached only when none of the pending-claim statuses matched; for
                    // example, expeditedTimes of 3 at the user's own level formats the
                    // remaining-times string with 3.
                    item.expeditedTimes > 0 && level == UserCask.user?.memberInfo?.userLevel ->
                        with(binding.tvTopLabel) {
                            isVisible = true
                            text = getContext(binding).resString(R.string.mine_format_left_times, item.expeditedTimes)
                        }

                    else -> binding.tvTopLabel.isVisible = false
                }
            }
            // Cells are recycled, so this listener replaces any "more" listener set on the same
            // view earlier.
            binding.draweeLabel.setOnClickListener {
                onBenefitClick?.invoke(item)
            }
        }
    }

}
