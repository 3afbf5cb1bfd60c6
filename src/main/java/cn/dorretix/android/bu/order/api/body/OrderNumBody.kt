/*
 * Wraps one order number string under the field name orderNum.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class OrderNumBody(
    val orderNum: String
) : Serializable
