/*
 * Forwards the whole MemberState unchanged to MineScene's renderMember.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.MemberState

internal fun MineScene.handleMemberState(state: MemberState) {
    renderMember(state)
}
