/*
 * Request body for finding stores that can take a booking.
 */
package cn.dorretix.booking.api.requestbody

import cn.dorretix.booking.BookingConstants

import java.io.Serializable

data class AvailableStoreBody(
    val dateStart: String = "",
    val dateEnd: String = "",
    val cityId: Long,
    val productGroup: List<SelectDateBody>? = null,
    // 默认取当前门店类型
    val brand: String = BookingConstants.CUR_STORE?.storeType.toString()
) : Serializable
