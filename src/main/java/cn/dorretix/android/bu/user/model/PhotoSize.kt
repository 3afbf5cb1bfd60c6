/*
 * Models a titled group of photo sizes with an optional category. Each size turns its "WxH" ratio
 * string into a float, and category strings map to enum values, with WECHAT as the fallback.
 */
package cn.dorretix.android.bu.user.model

import com.squareup.moshi.Json
import java.io.Serializable

class PhotoSize(
    val title: String,
    val type: PhotoType?,
    val tags: List<Size>?
) : Serializable {

    class Size(
        val name : String,
        val ratio : String,
        val searchTap: List<String>?
    ) : Serializable {
        var type : String? = null

        /**
         * 小数表示图片比例
         */
        fun decimalRatio(): Float {
            val (widthString, heightString) = ratio.split(Regex("x"), 2)
            val width = widthString.toFloat()
            val height = heightString.toFloat()
            // "3x4" gives 0.75; a zero side returns 1f instead of dividing.
            return if ( width == 0f || height == 0f )  1f else width/height
        }
    }

    enum class PhotoType(val serial: String) {
        /**
         * Moshi names equal serial, so both paths parse the same strings.
         */
        @Json(name = "identification") ID("identification"),    // 证件照
        @Json(name = "visa")VISA("visa"),   // 签证及护照
        @Json(name = "marriage")MARRIAGE("marriage"),   // 结婚登记照
        @Json(name = "wechat")WECHAT("wechat");  // 微信/朋友圈头像

        companion object {
            fun parseType(type: String?) : PhotoType {
                for (t in values()) {
                    if (t.serial == type) {
                        return t
                    }
                }
                // Reached for null or unmatched strings.
                return WECHAT
            }
        }
    }
}
