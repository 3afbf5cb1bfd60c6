/*
 * Body for getLookPhotoSchedule; being a data class gives value equality and copy.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

data class LookPhotoScheduleBody(
    val storeId: Long,
    val orderNum: String,
    val dateStart: String,
    val dateEnd: String
) : Serializable
