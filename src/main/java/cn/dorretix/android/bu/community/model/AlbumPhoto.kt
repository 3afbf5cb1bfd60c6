/*
 * Album entry returned by the album list and detail endpoints.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable
import java.time.LocalDateTime

/**
 * Every field has a default, so there is a no-argument constructor and reserveTime may be null.
 */
data class AlbumPhoto(
    val orderNum: String = "",
    val reserveTime: LocalDateTime? = null,
    val isCouldShare: Boolean = false,
    val photos: List<Photo> = listOf()
) : Serializable
