/*
 * Wraps order numbers in an OrderNumsBody and returns the API's payed-order-details response.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.OrderNumsBody

internal suspend fun payedOrderDetails(orderNums: List<String>) = OrderService.API.payedOrderDetails(OrderNumsBody(orderNums))
