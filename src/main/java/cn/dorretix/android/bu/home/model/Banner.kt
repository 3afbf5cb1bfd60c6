/*
 * Serializable banner with a jump target; its two nested enums map lowercase JSON strings to
 * constants through Moshi's @Json names.
 */
package cn.dorretix.android.bu.home.model

import com.squareup.moshi.Json

import java.io.Serializable

data class Banner(
    val bannerId: String = "", // banner id
    val jumpType: JumpType? = JumpType.NULL,
    val jumpModule: String = "", // 自家展示的商品id或者套餐id,jump_type=url时,此字段对于结构为{params:{url:''}}
    val jumpLinkType: JumpLinkType? = null,
    val jumpLinkMiniProgramOriginalAppid: String = "", // jump_link_type=mini_program时才有值 原始小程序app id
    val url: String = "",
    val imgPath: String = "", // banner图片地址
    val imgThumbnailHost: String = "",
) : Serializable {

    enum class JumpType {
        @Json(name = "null")
        NULL,

        @Json(name = "product")
        PRODUCT,

        @Json(name = "package")
        PACKAGE,

        @Json(name = "url")
        URL
    }

    enum class JumpLinkType {
        @Json(name = "h5")
        H5,

        @Json(name = "mini_program")
        MINI_PROGRAM
    }
}
