/*
 * Suspends on HomeStore.getHomeActivities with the scene's home store action; no city is passed.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.home.state.HomeStore

internal suspend fun HomeScene.loadHomeActivities() {
    HomeStore.getHomeActivities(homeStore.action)
}
