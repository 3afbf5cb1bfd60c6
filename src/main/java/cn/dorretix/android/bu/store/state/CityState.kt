/*
 * Holds city state; the three user fields take their defaults from LocationCask when built.
 * selectedCity prefers the user's choice over the located city, and defaultUsedCity falls back
 * further to defaultCity, so it is never null.
 */
package cn.dorretix.android.bu.store.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.store.cask.LocationCask
import cn.dorretix.android.bu.store.model.City

data class CityState(
    val cities: List<City> = emptyList(),
    val userLocatedCity: City? = LocationCask.userLocationCity,
    val userLocation: Pair<Double, Double>? = LocationCask.userLocation,
    val userSelectedCity: City? = LocationCask.userSelectedCity,
    val defaultCity: City = City(0, "杭州市"),
    val cityDiscountRules: String = "[]",
    val selectedLookPhotoCity: City? = null,
) : State {
    val selectedCity get() = userSelectedCity ?: userLocatedCity
    val defaultUsedCity get() = userSelectedCity ?: userLocatedCity ?: defaultCity
}
