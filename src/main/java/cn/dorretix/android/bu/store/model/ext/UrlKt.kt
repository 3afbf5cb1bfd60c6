/*
 * Adds the default used city's id as a cityId query parameter, unless the URL already has cityId
 * or that id is not positive.
 */
package cn.dorretix.android.bu.store.model.ext

import cn.dorretix.android.bu.store.state.CityStore

fun String.getUrlAppendCityId(): String = if (!this.contains("cityId=")
        && CityStore.SINGLETON.state.defaultUsedCity.cityId.let { if (it > 0) it else null } != null
    ) {
        this + if (this.contains("?")) {
            "&"
        } else {
            "?"
        } + "cityId=${CityStore.SINGLETON.state.defaultUsedCity.cityId}"
    } else {
        this
    }
