/*
 * Wraps a single Long order id as the only field.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class OrderIdBody(
    val orderId: Long
) : Serializable
