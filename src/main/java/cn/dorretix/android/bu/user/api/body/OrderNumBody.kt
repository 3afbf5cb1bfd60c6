/*
 * Serializable request body that carries only an order number string.
 */
package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

class OrderNumBody(
    val orderNum: String
): Serializable
