/*
 * Holds one order number in a single orderNo field, the same shape as CompleteOrdersBody.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class CompleteOrderNOBody(val orderNo: String) : Serializable
