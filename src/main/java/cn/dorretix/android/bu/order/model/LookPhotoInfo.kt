/*
 * Holds an order's photo-selection details as one immutable, Serializable value.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable
import java.time.LocalDateTime

/**
 * Notice time and appointment info have no defaults, so callers must pass them, even as null;
 * every other field defaults to false, zero or empty.
 */
data class LookPhotoInfo(
    val lookPhotoNoticeTime: LocalDateTime?, //  通知时间
    val isOverLookPhotoTime: Boolean = false, //  是否超过选片时间
    val isBigOrder: Boolean = false, //  如果是大单
    val isOnlineLookPhoto: Boolean = false, //  如果是线上选片
    val lookPhotoEstimateTime: Int = 0, //  进入选片间预计耗时
    val appointmentLookPhotoInfo: AppointmentLookPhotoInfo?, //  预约选片
    val cloudCompletePhotos: List<CloudCompletePhoto> = emptyList(), //  毛片
    val templateDomain: String = "" //  模板域名
) : Serializable
