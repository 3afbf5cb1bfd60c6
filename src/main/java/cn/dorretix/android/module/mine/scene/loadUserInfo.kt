/*
 * Suspends while userStore's action runs getUserInfo within a UserStore scope.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.UserStore

internal suspend fun MineScene.loadUserInfo() {
    with(UserStore) {
        userStore.action.getUserInfo()
    }
}
