/*
 * Holds the data of a community post to publish; every field has a default, so a request can be
 * built with only the fields a caller sets.
 */
package cn.dorretix.android.bu.community.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommunityPublishInfoReq(
    val contentId: Long = 0,
    val comment:String = "",
val commentTitle:String = "",

val orderNum:String = "",
    val photos: List<Photo> = emptyList(),
    val tagIds: List<Long> = emptyList(),
) : Serializable
