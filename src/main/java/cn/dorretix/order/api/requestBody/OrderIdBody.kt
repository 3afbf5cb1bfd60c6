/*
 * Body for exchangeBirthdayGift, carrying a numeric order id rather than an order number string.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class OrderIdBody(val orderId: Long) : Serializable
