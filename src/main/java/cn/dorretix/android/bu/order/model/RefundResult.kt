package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 *<remark>
 *  退款结果Bean
 *</remark>
 */
data class RefundResult(
    val refundSuccess: Boolean = false,
    val people: String = "",
    val account: String = "",
) : Serializable
