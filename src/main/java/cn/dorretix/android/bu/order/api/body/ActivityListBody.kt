/*
 * Carries order ids and order numbers with a position; platform defaults to "android".
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class ActivityListBody(
    val orderIds: List<Long>,
    val orderNums: List<String>,
    val platform: String = "android",
    val position: String
) : Serializable
