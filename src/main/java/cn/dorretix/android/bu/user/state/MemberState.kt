/*
 * Holds member benefits, milestone data and member rules together as one immutable State value.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.user.model.MemberBenefit
import cn.dorretix.android.bu.user.model.MemberRule
import cn.dorretix.android.bu.user.model.MilestoneData

/**
 * Every property has a default, so MemberState() builds an empty state with milestone data of two
 * zeros and an empty list.
 */
data class MemberState(
    val memberBenefits: List<MemberBenefit> = emptyList(),
    val mileStoneData: MilestoneData = MilestoneData(0, 0, emptyList()),
    val memberRules: List<MemberRule> = emptyList()
) : State
