/*
 * Request body carrying an order number as a string.
 */
package cn.dorretix.android.bu.giftcard.api.body

import java.io.Serializable

class OrderNumBody(val orderNum: String) : Serializable
