/*
 * Wraps one order number string under the field name orderNo, unlike OrderNumBody.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class OrderNOBody(
    val orderNo: String
) : Serializable
