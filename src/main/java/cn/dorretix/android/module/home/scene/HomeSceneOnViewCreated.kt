/*
 * Runs the scene's startup loads in the listed order, ending with the personalized recommendation
 * dialog.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.store.state.CityStore.Companion.getCitiesIfEmpty

suspend fun HomeScene.loadOnViewCreated() {
    // Fetch cities.
    cityStore.action.getCitiesIfEmpty()
    // Fetch remote.
    getUsableCoupons()
    getConsumedStore()
    getAppTheme()
    showPersonalizeRecommendDialog()
}
