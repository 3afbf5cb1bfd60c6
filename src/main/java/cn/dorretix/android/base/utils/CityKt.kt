/*
 * Loads the province and city tree from a bundled asset and looks up a city by its code in that
 * tree.
 */
package cn.dorretix.android.base.utils

import android.content.Context
import cn.dorretix.android.base.model.Province
import com.squareup.moshi.Types

/**
 * Reads the province/city list from assets/area.json.
 */
fun parseCity(context: Context): List<Province> {
    val json = context.assets.open("area.json").bufferedReader().use { it.readText() }
    // The parameterized type keeps the element type that erasure drops; a JSON null gives an empty
    // list.
    return MoshiUtils.SINGLETON.adapter<List<Province>>(
        Types.newParameterizedType(List::class.java, Province::class.java)
    ).fromJson(json) ?: emptyList()
}

/**
 * The province and city of a city code; both null when no city has that code.
 */
fun getCityByCode(provinces: List<Province>, cityCode: Long): Pair<Province?, Province.City?> {
    // Provinces are scanned in order, and the first match returns from the whole function.
    provinces.forEach { p ->
        p.cities.firstOrNull { it.code == cityCode }?.let { return p to it }
    }
    return null to null
}
