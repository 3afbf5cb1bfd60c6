/*
 * Describes a photo by path, ids, sort, tag ids and size data.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * Only host is var, so it can be reassigned after construction.
 */
data class Photo(
    val categoryId: Long = 0L,
    val path: String = "",
    val photoId: Long = 0L,
    val productId: Long = 0L,
    val sort: Int = 0,
    var host: String = "",
    val productName: String = "",
    val productFullName: String = "",
    val tagIds: List<Long> = emptyList(),
    val sizeData: String = ""
) : Serializable
