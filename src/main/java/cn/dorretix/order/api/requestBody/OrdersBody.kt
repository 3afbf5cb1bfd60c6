/*
 * Holds the same page, pageSize and status trio that getOrders sends as separate query parameters.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class OrdersBody(
    val page: Int,
    val pageSize: Int,
    val status: String
) : Serializable
