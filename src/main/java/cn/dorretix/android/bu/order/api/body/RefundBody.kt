/*
 * Holds the refund request fields; userName and userAccount may be null, and platform defaults to
 * "android".
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class RefundBody(
    val orderNo: String,
    val reasonIds: List<Long>,
    val reason: String,
    val isFastRefund: Boolean,//0 抽检 1 极速
    val userName: String?,
    val userAccount: String?,
    val platform: String = "android"
) : Serializable
