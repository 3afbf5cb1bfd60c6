/*
 * Wraps a list of ids that can be null, which is a different state from an empty list.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class OrderSkuService(
    val data: List<Long>?,
) : Serializable
