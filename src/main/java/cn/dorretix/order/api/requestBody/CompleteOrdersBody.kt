/*
 * Body for completeOrders, sending the order number as its only field, orderNo.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class CompleteOrdersBody(val orderNo: String) : Serializable
