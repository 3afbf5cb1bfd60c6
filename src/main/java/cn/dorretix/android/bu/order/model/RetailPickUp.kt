/*
 * Holds an order's pick-up code, expiry date, host and member products, fetched by order number
 * through OrderService.API.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService
import java.io.Serializable
import java.time.LocalDate

data class RetailPickUp(
    val code: String = "",
    val expireTime: LocalDate?,
    val host: String = "",
    val retailProducts: List<MemberRetailProduct> = emptyList()
) : Serializable

internal suspend fun getRetailPickUp(orderNo: String) = OrderService.API.getRetailPickUp(orderNo)
