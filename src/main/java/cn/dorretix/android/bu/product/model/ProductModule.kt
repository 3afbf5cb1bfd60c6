/*
 * Pairs each logo variant with a himo_* key and a short module name; Moshi maps the himo_* strings
 * to constants.
 */
package cn.dorretix.android.bu.product.model

import com.squareup.moshi.Json

enum class ProductModule(
    val himoType: String,
    val module: String
) {
    @Json(name = "himo_blue")
    HIMO_BLUE("himo_blue", "blue"), // the original logo

    @Json(name = "himo_gold")
    HIMO_GOLD("himo_gold", "gold"); // golden logo

    companion object {
        /**
         * Matches only the himo_* keys, so "blue" or any other string returns null.
         */
        fun get(key: String): ProductModule? {
            return when (key) {
                "himo_blue" -> HIMO_BLUE
                "himo_gold" -> HIMO_GOLD
                else -> null
            }
        }

        /**
         * The exhaustive when returns the same value as module, e.g. HIMO_GOLD gives "gold".
         */
        fun get(brandModule: ProductModule): String {
            return when (brandModule) {
                HIMO_BLUE -> "blue"
                HIMO_GOLD -> "gold"
            }
        }
    }
}
