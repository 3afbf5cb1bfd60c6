/*
 * Handles a location result by matching the located city name against the store's city list. A
 * match on a successful result records the coordinates and selects that city. Other results log
 * the locate error.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.bu.store.state.CityStore.Companion.locatedCity
import cn.dorretix.android.bu.store.state.CityStore.Companion.selectCity
import cn.dorretix.android.third.map.model.LocateInfo
import kotlinx.coroutines.launch

class LocateResultHandler(private val scene: HomeScene) :
    (LocateInfo?) -> Unit {
    override fun invoke(info: LocateInfo?) {
        scene.cityStore.state.cities.forEach { city ->
            if (info?.result == true && city.name == info.info?.city) {
                // The mutations run in a launched coroutine, so loadData below is called without
                // waiting for them.
                scene.asyncScope.launch {
                    val mutation = scene.cityStore.mutation
                    // Coordinates are passed as a latitude to longitude Pair.
                    mutation.locatedCity(city, info.info!!.latitude to info.info!!.longitude)
                    mutation.selectCity(city)
                }
            } else {
                val exception = info?.exception
                Logger.d("map error -> ${exception?.errorInfo}, ${exception?.errorCode}")
            }
        }
        // Home data is reloaded with false whether or not a city matched, and also on a null
        // result.
        scene.loadData(false)
    }
}
