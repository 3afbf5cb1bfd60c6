/*
 * Product brands, each carrying a serial equal to its Moshi @Json name and a show label for
 * display. Moshi converts JSON through the annotations, while get maps a plain serial string back
 * to a constant.
 */
package cn.dorretix.android.bu.product.model

import com.squareup.moshi.Json

enum class ProdBrand(val serial: String, val show: String) {
    @Json(name = "carefully_chosen") CAREFULLY_CHOSEN("carefully_chosen", "精选"),
    @Json(name = "himo_blue") HIMO_BLUE("himo_blue", "海马体"),
    @Json(name = "himo_gold") HIMO_GOLD("himo_gold", "海马体大师"),
    @Json(name = "family") FAMILY("family", "family"),
    @Json(name = "himo_kids") HIMO_KIDS("himo_kids", "kids"),
    @Json(name = "mantu") MANTU("mantu", "缦图婚纱"),
    @Json(name = "shop_lab") SHOP_LAB("shop_lab", "shoplab"),
    @Json(name = "mantu_guofeng") MANTU_GUO_FENG("mantu_guofeng", "缦图国风"),
    @Json(name = "xiezhen") XIE_ZHEN("xiezhen", "缦图写真");

    companion object {
        /**
         * Exact, case-sensitive match on serial: get("xiezhen") returns XIE_ZHEN, while
         * get("XieZhen"), an unknown or an empty string falls through to null.
         */
        fun get(serial: String): ProdBrand? = when (serial) {
            CAREFULLY_CHOSEN.serial -> CAREFULLY_CHOSEN
            HIMO_BLUE.serial -> HIMO_BLUE
            HIMO_GOLD.serial -> HIMO_GOLD
            FAMILY.serial -> FAMILY
            HIMO_KIDS.serial -> HIMO_KIDS
            MANTU.serial -> MANTU
            MANTU_GUO_FENG.serial -> MANTU_GUO_FENG
            SHOP_LAB.serial -> SHOP_LAB
            XIE_ZHEN.serial -> XIE_ZHEN
            else -> null
        }
    }
}
