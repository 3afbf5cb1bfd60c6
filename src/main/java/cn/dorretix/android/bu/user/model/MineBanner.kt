/*
 * Describes a banner's text, image and tap target. jumpType chooses a product, a package, a URL or
 * nothing, and the nullable jumpLinkType separates H5 links from mini program links.
 */
package cn.dorretix.android.bu.user.model

import com.squareup.moshi.Json
import java.io.Serializable

data class MineBanner(
    val title: String = "",
    val subheading: String = "",
    val brand: String = "",
    val imgPath: String = "",
    val imgThumbnailHost: String = "",
    val jumpType: JumpType = JumpType.NULL,
    val jumpLinkType: JumpLinkType? = null,
    val jumpValue: String = "",
    val jumpLinkMiniProgramOriginalAppid:String = ""
) :Serializable{

    /**
     * 跳转类型
     */
    enum class JumpType {

        /**
         * The literal string "null" maps here, and NULL is also jumpType's default value.
         */
        @Json(name = "null")
        NULL,

        @Json(name = "product")
        PRODUCT,

        @Json(name = "package")
        PACKAGE,

        @Json(name = "url")
        URL;
    }

    /**
     * 跳转到外链类型
     */
    enum class JumpLinkType {
        @Json(name = "h5")
        H5,

        @Json(name = "mini_program")
        MINI_PROGRAM
    }
}
