/*
 * One photo in a share-order category, given by id, version and path.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class ShareOrderPhoto(val photoId: Long = 0L,
                           val version: String = "",
                           val path: String = "") : Serializable
