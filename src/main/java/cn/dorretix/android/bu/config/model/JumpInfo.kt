/*
 * Holds a jump target as one flat Serializable record: a JumpType plus brand, ids, URL and
 * mini-app fields. Each field defaults to an empty string or zero, and the type defaults to
 * TYPE_NONE.
 */
package cn.dorretix.android.bu.config.model

import com.squareup.moshi.Json

import java.io.Serializable

data class JumpInfo(
    val type: JumpType = JumpType.TYPE_NONE,
    val brand: String = "",
    val productId: Long = 0,
    val categoryId: Long = 0,
    val packageId: Long = 0,
    val liveId: String = "",
    val url: String = "",
    val miniAppId: String = "",
    val miniOriginalAppId: String = "",
    val miniAppPath: String = "",
    val miniAppEnv: String = "",
) : Serializable {

    enum class JumpType(val alias: String) {
        @Json(name = "none")
        TYPE_NONE("none"),

        @Json(name = "category")
        TYPE_CATEGORY("category"),

        @Json(name = "package")
        TYPE_PACKAGE("package"),

        @Json(name = "product")
        TYPE_PRODUCT("product"),

        @Json(name = "url")
        TYPE_NORMAL_URL("url"),

        @Json(name = "miniApp")
        TYPE_MINI_APP("miniApp"),

        @Json(name = "wechatLive")
        TYPE_WECHAT_LIVE("wechatLive"),

        @Json(name = "alertImage")
        TYPE_ALERT_IMAGE("alertImage"),
    }
}
