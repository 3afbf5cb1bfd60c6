package cn.dorretix.android.bu.home.model

import java.io.Serializable

/**
 * type is nullable, so a missing or explicit null type must be handled apart from TYPE_NONE.
 */
data class JumpInfo(
    val type: JumpType? = JumpType.TYPE_NONE, // 跳转类型
    val brand: String = "", // 品牌
    val productId: Long = 0, // 商品ID
    val categoryId: Long = 0, // 分类ID
    val packageId: Long = 0,
    val liveId: Long = 0, // 直播id
    val url: String = "", // 直达 url
    val miniAppId: String = "", // 小程序 id
    val miniOriginalAppId: String = "", // 原始小程序 id
    val miniAppPath: String = "", // 小程序path
    val miniAppEnv: String = "" // 小程序环境
) : Serializable
