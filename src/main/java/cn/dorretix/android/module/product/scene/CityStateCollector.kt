/*
 * Handles one city state: when the selected city is absent or differs from the scene's city id, it
 * updates the label, cart dialog and scene city id, then calls request. An unchanged city does
 * nothing.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.bu.store.state.CityState
import cn.dorretix.android.module.product.R

internal class CityStateCollector(private val scene: AllProdsPagerScene) {
    suspend operator fun invoke(state: CityState) {
        // Example: with scene.cityId 5, a selected city 5 is skipped, while a selected city 7 sets
        // everything to 7 and requests.
        if (state.selectedCity == null || scene.cityId != state.selectedCity!!.cityId) {
            if (state.selectedCity != null) {
                scene.binding.tvCity.text = state.selectedCity!!.showName
                scene.cartDialog.cityId = state.selectedCity!!.cityId
                scene.cityId = state.selectedCity!!.cityId
                if (!scene.isVisible) {
                    scene.isToRefreshBrand = true
                }
            } else {
                scene.binding.tvCity.text = scene.resString(R.string.base_no_selected_city)
            }
            // Also runs when no city is selected, after the label has switched to the no-city
            // text.
            scene.request()
        }
    }
}
