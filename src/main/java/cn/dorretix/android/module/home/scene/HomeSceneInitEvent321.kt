/*
 * Suspends while HomeStore loads home activities through the scene's homeStore action.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.home.state.HomeStore

private suspend fun HomeScene.initEvent321(){
    //首页活动运营位
    HomeStore.getHomeActivities(homeStore.action)
}
