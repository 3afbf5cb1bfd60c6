/*
 * Forwards cityId and the scene's home store action to HomeStore.getBanners, and suspends until it
 * returns.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.home.state.HomeStore

internal suspend fun HomeScene.loadBanners(cityId: Long) {
    HomeStore.getBanners(homeStore.action, cityId)
}
