package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * 用户标签
 */
data class UserTag(
    val tagName: String = "",
    val categoryIds: List<Long> = emptyList(),
    val tagId: Long = 0,
    val coverImg: String = ""
) : Serializable
