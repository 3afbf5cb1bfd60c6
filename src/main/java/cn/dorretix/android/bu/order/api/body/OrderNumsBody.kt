/*
 * Wraps a list of order number strings in one orderNums field.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class OrderNumsBody(
    val orderNums: List<String>
) : Serializable
