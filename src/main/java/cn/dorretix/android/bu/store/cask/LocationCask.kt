/*
 * Keeps the located city, the selected city and a latitude/longitude pair, each in an in-memory
 * field backed by the KV store. Each getter returns the field when it is non-null and otherwise
 * reads the stored text. The decoded value is not written back to the field, so each such read
 * decodes again. Each setter updates the field first and then writes its key, putting null for a
 * null value.
 */
package cn.dorretix.android.bu.store.cask

import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.store.model.City

object LocationCask {

    private const val KEY_USER_LOCATION = "key_user_location"

    private const val KEY_USER_LOCATION_CITY = "key_user_location_city"
    /**
     * The field starts null in a new process, so reads fall back to KV until a city is set.
     */
    var userLocationCity: City? = null
        get() {
            if (field != null) {
                return field
            }
            // A key with no stored text returns null without calling the Moshi adapter.
            val json = KV.get(KEY_USER_LOCATION_CITY, "")
            if (json.isEmpty()) {
                return null
            }
            return MoshiUtils.SINGLETON.adapter(City::class.java).fromJson(json)
        }
        set(value) {
            field = value
            if (value == null) {
                KV.edit {
                    putString(KEY_USER_LOCATION_CITY, null)
                }
            } else {
                val json = MoshiUtils.SINGLETON.adapter(City::class.java).toJson(field)
                KV.edit {
                    putString(KEY_USER_LOCATION_CITY, json)
                }
            }
        }

    private const val KEY_USER_SELECT_LOCATION_CITY = "key_user_select_location_city"
    /**
     * This uses the same rules as userLocationCity under its own key, so the selected and located
     * cities are stored independently.
     */
    var userSelectedCity: City? = null
        get() {
            if (field != null) {
                return field
            }
            val json = KV.get(KEY_USER_SELECT_LOCATION_CITY, "")
            if (json.isEmpty()) {
                return null
            }
            return MoshiUtils.SINGLETON.adapter(City::class.java).fromJson(json)
        }
        set(value) {
            field = value
            if (value == null) {
                KV.edit {
                    putString(KEY_USER_SELECT_LOCATION_CITY, null)
                }
            } else {
                val json = MoshiUtils.SINGLETON.adapter(City::class.java).toJson(field)
                KV.edit {
                    putString(KEY_USER_SELECT_LOCATION_CITY, json)
                }
            }
        }

    // Stored as "latitude,longitude"
    var userLocation: Pair<Double, Double>? = null
        get() {
            if (field != null) {
                return field
            }
            val latlng = KV.get(KEY_USER_LOCATION, "")
            if (latlng.isEmpty()) {
                return null
            }
            val items = latlng.split(",")
            if (items.size < 2 || items[0].isBlank() || items[1].isBlank()) {
                return null
            } else {
                return items[0].toDouble() to items[1].toDouble()
            }
        }
        set(value) {
            field = value
            if (value == null) {
                KV.edit {
                    putString(
                        KEY_USER_LOCATION,
                        null
                    )
                }
            } else {
                // This uses the same comma layout the getter splits on, so a pair read back from
                // KV matches the pair that was set.
                val latlng = "${value.first},${value.second}"
                KV.edit {
                    putString(
                        KEY_USER_LOCATION,
                        latlng
                    )
                }
            }
        }

    fun clear() {
    }
}
