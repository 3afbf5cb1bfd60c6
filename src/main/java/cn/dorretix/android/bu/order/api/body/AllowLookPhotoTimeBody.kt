/*
 * Holds a store id, an order number and a start and end date, all dates as strings.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class AllowLookPhotoTimeBody(
    val storeId: Long,
    val orderNum: String,
    val dateStart: String,
    val dateEnd: String
) : Serializable
