/*
 * Lists store types, each with a numeric id and a text serial that matches its Moshi JSON name.
 */
package cn.dorretix.android.bu.store.model

import com.squareup.moshi.Json

enum class StoreType(val typeId: Long, val serial: String) {
    @Json(name = "blue")
    BLUE(21, "blue"),

    @Json(name = "gold")
    GOLD(22, "gold"),

    /**
     * Every type except BLUE and GOLD has typeId 0, so typeId alone cannot tell those types apart.
     */
    @Json(name = "family")
    FAMILY(0, "family"),

    @Json(name = "kids")
    KIDS(0, "kids"),

    @Json(name = "mantu")
    MAN_TU(0, "mantu"),

    @Json(name = "mantu_guofeng")
    MANTU_GUOFENG(0, "mantu_guofeng"),

    @Json(name = "shop_lab")
    SHOP_LAB(0, "shop_lab"),

    @Json(name = "xiezhen")
    XIE_ZHEN(0, "xiezhen");

    companion object {

        /**
         * Maps a serial back to its constant, so "mantu" gives MAN_TU; unknown or differently
         * cased text gives null.
         */
        fun get(serial: String): StoreType? {
            return when (serial) {
                "blue" -> BLUE
                "gold" -> GOLD
                "family" -> FAMILY
                "kids" -> KIDS
                "mantu" -> MAN_TU
                "mantu_guofeng" -> MANTU_GUOFENG
                "shop_lab" -> SHOP_LAB
                "xiezhen" -> XIE_ZHEN
                else -> null
            }
        }

    }
}
