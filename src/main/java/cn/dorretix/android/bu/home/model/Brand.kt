/*
 * Brands read from JSON; each serial equals the constant's JSON name, and sort runs from 0 to 7 in
 * declaration order.
 */
package cn.dorretix.android.bu.home.model

import com.squareup.moshi.Json

/**
 * sort matches each constant's ordinal.
 */
enum class Brand(val serial: String, val sort: Int) {
    @Json(name = "himo_blue")
    BLUE("himo_blue", 0),

    @Json(name = "himo_gold")
    GOLD("himo_gold", 1),

    @Json(name = "himo_kids")
    KIDS("himo_kids", 2),

    @Json(name = "family")
    FAMILY("family", 3),

    @Json(name = "shop_lab")
    SHOP_LAB("shop_lab", 4),

    @Json(name = "mantu")
    MAN_TU("mantu", 5),

    @Json(name = "mantu_guofeng")
    GUO_FENG("mantu_guofeng", 6),

    @Json(name = "xiezhen")
    XIE_ZHEN("xiezhen", 7),
}
