/*
 * Suspends while the scene's shop store action runs getCityShops for cityId.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.store.state.ShopStore.Companion.getCityShops

internal suspend fun HomeScene.loadCityShops(cityId: Long) {
    shopStore.action.getCityShops(cityId)
}
