/*
 * Holds a store id, an order number and an appointment time string.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class LookPhotoBody(
    val storeId: Long,
    val orderNum: String,
    val appointmentTime: String
) : Serializable
