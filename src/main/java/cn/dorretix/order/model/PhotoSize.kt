/*
 * Groups size options under a title and PhotoType, each Size giving its aspect ratio as a string
 * that decimalRatio() turns into a Float.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PhotoSize(
        val title: String,
        val type: PhotoType?,
        val tags: List<Size>?
) : Serializable {

    class Size(
            val name: String,
            val ratio: String,
            val searchTap: List<String>?
    ) : Serializable {

        fun decimalRatio(): Float {
            // Splits only at the first "x", so "35x45" gives 35 and 45 and a ratio near 0.78;
            // without an "x", size[1] throws, and non-numeric parts make toFloat throw.
            val size = ratio.split("x".toRegex(), 2)
            val width = size[0].toFloat()
            val height = size[1].toFloat()
            // A zero side returns 1 instead of dividing, e.g. "0x45" gives 1.
            if (width == 0f || height == 0f)
                return 1f
            return width / height
        }
    }

    enum class PhotoType(val serial: String) {
        @SerializedName("identification")
        ID("identification"),
        @SerializedName("visa")
        VISA("visa"),
        @SerializedName("marriage")
        MARRIAGE("marriage"),
        @SerializedName("wechat")
        WECHAT("wechat");

        companion object {
            /**
             * Compares type with each serial; null or unknown input falls back to WECHAT.
             */
            fun parseType(type: String?): PhotoType {
                for (t in values()) {
                    if (t.serial == type) return t
                }
                return WECHAT
            }
        }

    }
}
