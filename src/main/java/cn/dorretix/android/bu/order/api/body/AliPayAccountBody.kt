/*
 * Pairs an order number with an account holder's name and account string.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class AliPayAccountBody(
    val orderNo: String,
    val userName: String,
    val userAccount: String
) : Serializable
