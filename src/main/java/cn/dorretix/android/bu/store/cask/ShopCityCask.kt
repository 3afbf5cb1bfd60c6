/*
 * Caches the list of Shop entries in memory and persists it in KV as a Moshi-encoded JSON array
 * under one key. An empty list doubles as "not set": the getter falls back to KV only when the
 * field is empty, and the setter writes null for an empty list.
 */
package cn.dorretix.android.bu.store.cask

import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.store.model.Shop

import com.squareup.moshi.Types

object ShopCityCask {

    private const val KEY_ALL_SHOP_CITY = "key_all_shop_city"
    var allShopCities: List<Shop> = emptyList()
        get() {
            if (field.isNotEmpty()) {
                return field
            }
            val json = KV.get(KEY_ALL_SHOP_CITY, "")
            if (json.isEmpty()) {
                return emptyList()
            }
            val type = Types.newParameterizedType(List::class.java, Shop::class.java)
            // Stored JSON null decodes to null, which becomes an empty list.
            return MoshiUtils.SINGLETON.adapter<List<Shop>>(type).fromJson(json) ?: emptyList()
        }
        set(value) {
            field = value
            if (field.isEmpty()) {
                KV.edit {
                    putString(KEY_ALL_SHOP_CITY, null)
                }
            } else {
                val type = Types.newParameterizedType(List::class.java, Shop::class.java)
                val json = MoshiUtils.SINGLETON.adapter<List<Shop>>(type).toJson(field)
                KV.edit {
                    putString(KEY_ALL_SHOP_CITY, json)
                }
            }
        }

}
