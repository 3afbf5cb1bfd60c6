package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * 时间标签
 */
data class Tag(
    val categoryIds: List<Long> = emptyList(),
    val coverImg: String = "",
    val tagId: Long = 0L,
    val tagName: String = ""
) : Serializable
