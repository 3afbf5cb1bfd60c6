/*
 * Forwards cityId and the scene's home store action to HomeStore.getHotProds, and suspends until
 * it returns.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.home.state.HomeStore

internal suspend fun HomeScene.loadHotProds(cityId: Long) {
    HomeStore.getHotProds(homeStore.action, cityId)
}
