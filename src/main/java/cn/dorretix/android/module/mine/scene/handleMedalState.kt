/*
 * Suspending handler that forwards a MedalState's newMedals to renderMedal.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.MedalState

internal suspend fun MineScene.handleMedalState(state: MedalState) {
    renderMedal(state.newMedals)
}
