/*
 * Extensions on City that trim the name at the first 市 for display and check whether any store
 * type is BLUE or GOLD.
 */
package cn.dorretix.android.bu.store.model.ext

import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.model.StoreType

val City.showName: String
    get() = if (name.contains("市")) {
        val index = name.indexOf("市")
        name.substring(0, index)
    } else {
        name
    }

fun City.isBlueOrGold(): Boolean {
    for (type in storeType) {
        if (type == StoreType.BLUE || type == StoreType.GOLD) return true
    }
    return false
}
