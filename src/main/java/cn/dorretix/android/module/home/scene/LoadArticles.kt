/*
 * Forwards cityId and the scene's home store action to HomeStore.getArticles, and suspends until
 * it returns.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.home.state.HomeStore

internal suspend fun HomeScene.loadArticles(cityId: Long) {
    HomeStore.getArticles(homeStore.action, cityId)
}
