/*
 * Holds an order number, a reserve time string and a store id.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class ChangeAppointBody(
    val orderNo: String,
    val reserveTime: String,
    val storeId: Long
) : Serializable
