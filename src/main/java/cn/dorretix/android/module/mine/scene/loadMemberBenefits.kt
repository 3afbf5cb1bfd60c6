/*
 * Runs getMemberBenefits on memberStore's action inside a MemberStore scope, suspending until it
 * returns.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.MemberStore

internal suspend fun MineScene.loadMemberBenefits() {
    with(MemberStore) {
        memberStore.action.getMemberBenefits()
    }
}
