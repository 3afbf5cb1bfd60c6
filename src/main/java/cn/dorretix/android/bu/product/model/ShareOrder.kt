/*
 * Serializable shared-order record holding poster, comment, photo, product and category data. The
 * user level and both timestamps have no defaults and may be null, while the other fields default
 * to empty or zero.
 */
package cn.dorretix.android.bu.product.model

import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.bu.product.R
import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDateTime

/**
 * 分享Bean
 */
data class ShareOrder(
    val shareOrderId: Long = 0,
    val userId: Long = 0,
    val userLevel: UserLevel?,
    val userName: String = "",
    val userIcon: String = "",
    val domain: String = "",
    val comment: String = "",
    val setStarTime: LocalDateTime?,
    val photos: List<String> = emptyList(),
    val products: List<ShareOrderProduct> = emptyList(),
    val categoryId: Long = 0,
    val categoryName: String = "",
    val categoryImgUrl: String = "",
    val categoryHost: String = "",
    val createdAt: LocalDateTime?
) : Serializable {

    /**
     * Moshi maps the JSON values "v1" to "v4" onto these constants. Each chineseName is read from
     * BaseApp.APP_CONTEXT once, when the enum is first initialized, so it keeps that moment's
     * resource text and is not refreshed later.
     */
    enum class UserLevel(val chineseName: String) {

        @Json(name = "v1")
        V1(BaseApp.APP_CONTEXT.getString(R.string.product_member_level_v1)),

        @Json(name = "v2")
        V2(BaseApp.APP_CONTEXT.getString(R.string.product_member_level_v2)),

        @Json(name = "v3")
        V3(BaseApp.APP_CONTEXT.getString(R.string.product_member_level_v3)),

        @Json(name = "v4")
        V4(BaseApp.APP_CONTEXT.getString(R.string.product_member_level_v4));
    }
}
