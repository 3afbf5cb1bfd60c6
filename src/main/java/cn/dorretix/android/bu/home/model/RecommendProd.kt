/*
 * Describes a recommended product and what tapping it opens; Moshi's @Json names map JSON strings
 * to the two enums' constants.
 */
package cn.dorretix.android.bu.home.model

import com.squareup.moshi.Json
import java.io.Serializable

data class RecommendProd(
    val name: String = "",
    val brand: Brand? = null,
    val jumpType: JumpType? = JumpType.NONE,
    val jumpContent: String = "",
    val jumpLinkType: JumpLinkType?,
    val jumpOriginalAppid: String = "",
    val jumpContentBrand: String = "",
    val coverImg: String = "",
    val coverHost: String = "",
    val sort: Int = 0
) : Serializable {
    enum class JumpType {
        @Json(name = "none") NONE,
        @Json(name = "category") CATEGORY,
        @Json(name = "package") PACKAGE,
        @Json(name = "normalUrl") NORMAL_URL
    }

    enum class JumpLinkType {
        @Json(name = "h5") H5,
        /**
         * The JSON value miniApp decodes to MINI_PROGRAM, so the constant name and wire string
         * differ.
         */
        @Json(name = "miniApp") MINI_PROGRAM
    }

}
