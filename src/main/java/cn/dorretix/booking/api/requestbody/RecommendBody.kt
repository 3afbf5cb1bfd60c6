/*
 * Request body listing product ids, with a brand that defaults to the current store's type,
 * lowercased using the default locale.
 */
package cn.dorretix.booking.api.requestbody

import cn.dorretix.booking.BookingConstants
import java.io.Serializable
import java.util.Locale

class RecommendBody(
    val productIds: List<Long>,
    val brand: String = BookingConstants.CUR_STORE?.storeType.toString().lowercase(Locale.getDefault())
) : Serializable
