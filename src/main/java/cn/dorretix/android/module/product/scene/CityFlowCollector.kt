/*
 * Collects the city store's flow and reacts whenever the selected city is absent or differs from
 * the scene's city id. On a new city it updates the label, copies the id into the cart dialog and
 * the scene, and then reloads through request; with no city it shows the no-city text and still
 * reloads.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.module.product.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private class CityFlowCollector(private val scene: AllProdsPagerScene) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest restarts this block for each new state and cancels any unfinished earlier
        // run.
        scene.cityStore.flow.collectLatest { state ->
            if (state.selectedCity == null || scene.cityId != state.selectedCity!!.cityId) {
                if (state.selectedCity != null) {
                    scene.binding.tvCity.text = state.selectedCity!!.showName
                    scene.cartDialog.cityId = state.selectedCity!!.cityId
                    scene.cityId = state.selectedCity!!.cityId
                    // A city change while the scene is hidden flags the brand list to be refreshed
                    // later.
                    if (!scene.isVisible) {
                        scene.isToRefreshBrand = true
                    }
                } else {
                    scene.binding.tvCity.text = scene.resString(R.string.base_no_selected_city)
                }
                scene.request()
            }
        }
    }
}
