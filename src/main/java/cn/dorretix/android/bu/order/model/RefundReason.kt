package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 *<remark>
 *  退款原因Bean
 *</remark>
 */
data class RefundReason(
    val refundReasonId: Long = 0,
    val option: String = "",
    val category: String = "",
    val parent: Long = 0,
    val children: List<RefundReason>?,
    /** 扩展字段 */
    val resourceTemplate: ResourceTemplate?,
) : Serializable
