/*
 * Bundles an order with its refund, sharing, photo, appointment-time and recommendation data into
 * one State value.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.order.model.AppointmentTimeState
import cn.dorretix.android.bu.order.model.GuessYouLike
import cn.dorretix.android.bu.order.model.LookPhotoInfo
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.RefundInfo
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.bu.order.model.RefundResult
import cn.dorretix.android.bu.order.model.ShareOrder

/**
 * As a data class, copy() replaces chosen fields and equals compares them all. Only order is var,
 * so it can change in place without copy(). refundReasonList defaults to empty but may still be
 * null.
 */
data class OrderDetailState(
    var order: Order? = null,
    val refundReasonList: List<RefundReason>? = emptyList(),
    val refundInfo: RefundInfo? = null,
    val refundResultInfo: RefundResult? = null,
    val shareOrder: ShareOrder? = null,
    val lookPhotoInfo: LookPhotoInfo? = null,
    val appointmentTimeState: List<AppointmentTimeState> = emptyList(),
    val guessULikes: GuessYouLike? = null,
) : State
