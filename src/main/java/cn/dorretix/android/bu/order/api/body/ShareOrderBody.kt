/*
 * Pairs an order number with ShareData entries, which default to an empty list.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class ShareOrderBody(
    val orderNum: String,
    val shareData: List<ShareData> = emptyList()
) : Serializable
