/*
 * Serializable recommendation entry: brand, image host and path, and a jump type with its value.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class RecommendDetail(
    val brand: String = "", //品牌
    val imgHost: String = "",
    val imgPath: String = "",
    val jumpType: String = "",
    val jumpValue: String = "" //跳转内容
) : Serializable
