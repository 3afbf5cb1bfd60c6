/*
 * Suspends while userStore's action runs getMineBanners within a UserStore scope.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.bu.user.state.UserStore

internal suspend fun MineScene.loadMineBanners() {
    with(UserStore) {
        userStore.action.getMineBanners()
    }
}
