/*
 * Jump kinds that Moshi maps to their @Json names, so "miniApp" in JSON becomes MINI_APP.
 */
package cn.dorretix.android.bu.product.model

import com.squareup.moshi.Json

enum class JumpType {
    @Json(name = "product") PRODUCT,
    @Json(name = "category") CATEGORY,
    @Json(name = "package") PACKAGE,
    @Json(name = "miniApp") MINI_APP,
    @Json(name = "url") URL,
    @Json(name = "none") NONE
}
