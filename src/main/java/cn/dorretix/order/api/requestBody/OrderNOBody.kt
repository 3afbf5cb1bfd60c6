/*
 * Body for cancelOrder, carrying the order number string as orderNo.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class OrderNOBody(val orderNo: String) : Serializable
