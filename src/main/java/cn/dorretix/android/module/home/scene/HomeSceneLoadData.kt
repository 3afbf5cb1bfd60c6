/*
 * Starts the home scene's data loads in the given scope and suspends only until part of them
 * finish. Activities, agreements, shops, discount rules and cart info run without being awaited.
 * Banners, articles, hot products and recommended products are collected and joined. After a
 * further one-second pause, the home guide popup may be shown.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.home.state.HomeStore
import cn.dorretix.android.bu.store.state.CityStore.Companion.getCityDiscountRules
import cn.dorretix.android.bu.user.cask.UserCask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class HomeSceneLoadData(
    private val scope: CoroutineScope,
    private val scene: HomeScene
) {

    suspend fun invoke(){
        scope.launch {
            scene.loadHomeActivities()
        }
        scope.launch {
            scene.loadAllAgreements()
        }
        val jobs = mutableListOf<Job>()
        // This city id comes from defaultUsedCity and feeds every city-scoped load except the
        // cart.
        val cityId = scene.cityStore.state.defaultUsedCity.cityId
        scope.launch {
            scene.loadCityShops(cityId)
        }
        jobs.add(scope.launch {
            scene.loadBanners(cityId)
        })
        jobs.add(scope.launch {
            scene.loadArticles(cityId)
        })
        jobs.add(scope.launch {
            scene.loadHotProds(cityId)
        })
        jobs.add(scope.launch {
            HomeStore.getRecommendProds(scene.homeStore.action, cityId)
        })
        scope.launch {
            scene.cityStore.action.getCityDiscountRules(cityId)
        }
        // The cart load uses selectedCity's own id, not defaultUsedCity's. It is skipped when no
        // city is selected or the user is logged out.
        scene.cityStore.state.selectedCity?.apply {
            val cityId = this.cityId
            if (UserCask.isLogin) {
                scope.launch {
                    CartStore.getCartInfo(scene.cartStore.action, cityId)
                }
            }
        }
        // Only the four collected jobs are awaited. The other launches may still be running when
        // the guide check happens.
        jobs.joinAll()

        delay(1000)
        if (!GuideCask.guideHome && scene.isVisible && !scene.isLoadedGuide) {
            // The flag is set before the popup is shown, so a later call sees it and shows the
            // popup at most once per scene.
            scene.isLoadedGuide = true
            scene.showGuidePop(1)
        }
    }

}
