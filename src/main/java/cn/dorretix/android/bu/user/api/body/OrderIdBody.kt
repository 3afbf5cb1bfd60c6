/*
 * Serializable request body that carries only a numeric order id.
 */
package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

class OrderIdBody(
    val orderId: Long
): Serializable
