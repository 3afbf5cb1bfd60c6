/*
 * Holds city state: the city list, the user's selected and located city, the located coordinates
 * and a discount-rules string. Actions call CityService on the IO dispatcher and pass results to
 * the mutation functions, which copy the current state with the changed fields. Selection and
 * location changes are also written to LocationCask before the state is mutated.
 */
package cn.dorretix.android.bu.store.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.store.api.CityService
import cn.dorretix.android.bu.store.api.body.CityDiscountRuleBody
import cn.dorretix.android.bu.store.cask.LocationCask
import cn.dorretix.android.bu.store.model.City
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CityStore : Store<CityState>() {

    override fun initState(): CityState {
        return CityState()
    }

    companion object {

        /**
         * Shared instance; getCitiesIfEmpty reads its state to decide whether to fetch.
         */
        val SINGLETON = CityStore()

        suspend fun Mutation<CityState>.replaceCities(cities: List<City>) {
            mutate(state.copy(cities = cities))
        }

        suspend fun Mutation<CityState>.selectCity(city: City) {
            // The cask is updated first and the state second, so both hold the same city after
            // this call.
            LocationCask.userSelectedCity = city
            mutate(state.copy(userSelectedCity = city))
        }

        suspend fun Mutation<CityState>.setCityRules(rules: String) {
            mutate(state.copy(cityDiscountRules = rules))
        }

        suspend fun Mutation<CityState>.locatedCity(city: City, location: Pair<Double, Double>) {
            LocationCask.userLocationCity = city
            LocationCask.userLocation = location
            mutate(state.copy(userLocatedCity = city, userLocation = location))
        }

        /**
         * A successful non-empty response replaces the whole city list. A successful empty one
         * only logs and keeps the old list. A failure shows the error message as a toast, or a
         * fixed fallback text when the message is null.
         */
        private suspend fun Action<CityState>.getCities() {
            withContext(Dispatchers.IO) {
                CityService.API.getCities().let {
                    if (it.success()) {
                        if (it.notEmpty()) {
                            store.mutation.replaceCities(it.data()!!)
                        } else {
                            Logger.d("resp of ${List::class.java} is empty!")
                        }
                    } else {
                        Toaster.toast(it.error().message ?: "小海马迷路了～")
                    }
                }
            }
        }

        suspend fun Action<CityState>.getCitiesIfEmpty() {
            // An empty response leaves the list empty, so the next call fetches again.
            if (CityStore.SINGLETON.state.cities.isEmpty()) {
                getCities()
            }
        }

        /**
         * Handles success, empty and failure the same way as getCities, but stores the rules
         * string for the given city id.
         */
        suspend fun Action<CityState>.getCityDiscountRules(cityId: Long) {
            withContext(Dispatchers.IO) {
                CityService.API.getCityDiscountRules(CityDiscountRuleBody(cityId)).let {
                    if (it.success()) {
                        if (it.notEmpty()) {
                            store.mutation.setCityRules(it.data()!!)
                        } else {
                            Logger.d("resp of ${String::class.java} is empty!")
                        }
                    } else {
                        Toaster.toast(it.error().message ?: "小海马迷路了～")
                    }
                }
            }
        }
    }
}
