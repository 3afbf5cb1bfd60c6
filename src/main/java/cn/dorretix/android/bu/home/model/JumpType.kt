/*
 * Jump targets that Moshi reads and writes by the JSON names below; JumpInfo.type defaults to
 * TYPE_NONE.
 */
package cn.dorretix.android.bu.home.model

import com.squareup.moshi.Json

enum class JumpType(val alias: String) {

    /**
     * Each alias equals its constant's JSON name, so alias gives the same string that Moshi uses.
     */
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
    TYPE_ALERT_IMAGE("alertImage")
}
