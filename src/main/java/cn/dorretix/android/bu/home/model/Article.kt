/*
 * Serializable home article record; every field defaults to zero or empty, and updatedAt is held
 * as plain text.
 */
package cn.dorretix.android.bu.home.model

import java.io.Serializable

data class Article(
    val cityArticleId: Long = 0, // 文章id
    val title: String = "",
    val nodeType: String = "",
    val nodeContent: String = "",
    val coverImage: String = "",
    val updatedAt: String = "", // 更新时间
) : Serializable
