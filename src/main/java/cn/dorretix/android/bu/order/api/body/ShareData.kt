/*
 * Holds one share entry's category, comment, star level, product ids and a nullable photo list.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class ShareData(
    val categoryId: Long,
    val comment: String,
    val starLevel: Int,
    val productIds: List<Long>,
    val photos: List<String>?
) : Serializable
