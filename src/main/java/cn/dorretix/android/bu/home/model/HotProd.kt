/*
 * A serializable home-page product entry parsed with Moshi: every field has a default, brand and
 * forward target are optional nested objects, and enum constants are matched to JSON strings
 * through their @Json names.
 */
package cn.dorretix.android.bu.home.model

import com.squareup.moshi.Json
import java.io.Serializable

data class HotProd(
    val templateId: String = "", // 模板ID
    val brand: Brand? = null,
    val productName: String = "", // 商品名称
    val productId: Long = 0, // 商品ID
    val size: Int = 1, // 尺寸，默认为1
    val imgPath: String = "", // 图片地址
    val imgThumbnailHost: String = "", // 缩略图前缀
    val placeholder: List<Int> = emptyList(),
    val bucket: String = "",
    val muId: Long = 0L,
    val mtId: String = "",
    val productForwardVO: ProductForwardVO? = null, // 转发跳转信息
) : Serializable {

    enum class Brand(val serial: String) {
        @Json(name = "himo_blue")
        BLUE("himo_blue"),

        @Json(name = "himo_gold")
        GOLD("himo_gold"),

        /**
         * Moshi matches this constant on "himo_family", yet serial holds "family", so for this
         * brand serial is not the JSON name.
         */
        @Json(name = "himo_family")
        FAMILY("family"),

        @Json(name = "mantu")
        MAN_TU("mantu"),
    }

    data class ProductForwardVO(
        val jumpType: Int = 0,
        val jumpUrl: String = "",
        val appId: String = ""
    ) : Serializable {

        enum class JumpType {

            @Json(name = "1")
            APP,

            @Json(name = "2")
            H5,

            @Json(name = "3")
            MINI_PROGRAM,
        }

    }

    companion object {
        /**
         * These compare against the Int jumpType field; the nested JumpType enum maps the same
         * numbers, 1 to 3, as JSON strings instead.
         */
        const val JUMP_TYPE_APP = 1
        const val JUMP_TYPE_H5 = 2
        const val JUMP_TYPE_MINI_PROGRAM = 3
    }
}
