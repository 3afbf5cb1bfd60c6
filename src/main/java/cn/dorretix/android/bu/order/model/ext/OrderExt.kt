/*
 * Extension helpers that derive display text and yes/no checks from an order and its related
 * models. Most time checks compare reserveTime with LocalDateTime.now() at call time, so results
 * change as the clock moves. stateShow calls leftPayTime to tell an unpaid order from a closed
 * one. canChangeReverse depends on isAfterTodayOrder. The retail cover helpers take the host
 * separately, such as WithRetailOrder.retailHost.
 */
package cn.dorretix.android.bu.order.model.ext

import android.content.Context
import cn.dorretix.android.base.utils.toYmfHm
import cn.dorretix.android.bu.order.R
import cn.dorretix.android.bu.order.model.AppointmentLookPhotoInfo
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.Product
import cn.dorretix.android.bu.order.model.RetailProduct
import cn.dorretix.android.bu.order.model.RetailProductSku
import cn.dorretix.android.bu.order.model.ShootingBeforeChoose
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * 展示用的时间
 */
val Order.reserveShootingTime get() = reserveTime?.toYmfHm() ?: ""

/**
 * 是否是24小时内的订单
 */
fun Order.withInOneDays(): Boolean {
    val reservationTime = reserveTime ?: return false
    // The duration is positive only when the reservation is still ahead. Both bounds are
    // exclusive, so a reservation 23 hours away (82800 s) passes, but one exactly 24 hours away or
    // already past does not.
    val duration = Duration.between(LocalDateTime.now(), reservationTime)
    return duration.seconds > 0 && duration.seconds < 24 * 60 * 60
}

/**
 * 是否是48小时内的订单
 */
fun Order.withInTwoDays(): Boolean {
    val reservationTime = reserveTime ?: return false
    val duration = Duration.between(LocalDateTime.now(), reservationTime)
    return duration.seconds > 0 && duration.seconds < 48 * 60 * 60
}

fun Order.isAllRetakeProduct(): Boolean {
    // all() returns true for an empty product list.
    return products.all { it.hasRetakeProduct }
}

/**
 * 能否查看照片
 */
fun Order.canCheckPhotos(): Boolean {
    // This needs one of three pending statuses and an online look-photo flag; a null lookPhotoInfo
    // gives false.
    return (pendingStatus == Order.PendingStatus.WAIT_LOOKING
            || pendingStatus == Order.PendingStatus.PICTURE_ONLINE
            || pendingStatus == Order.PendingStatus.WAIT_LOOK_PHOTO
            ) && lookPhotoInfo?.isOnlineLookPhoto == true
}

/**
 * 支付剩余时间，空串表示不需要或已超时
 */
fun Order.leftPayTime(): String {
    // Orders that are not submitted, have no creation time or come from PC get no countdown.
    if (status != Order.Status.SUBMITTED || createdAt == null) return ""
    if (from == Order.OrderFrom.PC) {
        return ""
    }
    // The deadline is one hour after creation.
    val duration = Duration.between(LocalDateTime.now(), createdAt.plusHours(1))
    val s = "%02d".format(duration.seconds % 60)
    // Minutes are whole seconds divided by 60, not taken modulo 60. For example, 1805 s left gives
    // "30:05".
    val m = "%02d".format(duration.seconds / 60)
    // Both parts are formatted before this check, but a negative result is dropped as "".
    return if (duration.seconds < 0) {
        ""
    } else {
        "${m}:${s}"
    }
}

/**
 * 订单状态
 */
fun Order.stateShow(context: Context): String {
    // Branches are tried in order, and the first match decides the text.
    return when {
        //待拍摄：预约日期为今天时使用单独的文案
        status == Order.Status.WAIT_SHOOTING -> {
            val time = reserveTime
            if (time != null) {
                // A date that is neither after nor before today is today, so it gets the same-day
                // text.
                if (!time.toLocalDate().isAfter(LocalDate.now()) && !time.toLocalDate().isBefore(
                        LocalDate.now()
                    )
                ) {
                    context.getString(R.string.order_wait_shooting_sign)
                } else {
                    context.getString(R.string.order_wait_shooting)
                }
            } else {
                context.getString(R.string.order_wait_shooting)
            }
        }
        // Finished orders are split by whether serviceCompletedAt is set.
        serviceCompletedAt == null && status == Order.Status.FINISHED -> {
            context.getString(R.string.order_wait_nps)
        }
        serviceCompletedAt != null && status == Order.Status.FINISHED -> {
            context.getString(R.string.order_service_complete)
        }
        // An empty leftPayTime also covers PC orders and orders without createdAt, so those
        // submitted orders show the closed text too.
        status == Order.Status.SUBMITTED && leftPayTime().isEmpty() -> {
            context.getString(R.string.order_close)
        }
        else -> {
            // For WAIT_LOOKING, the text depends on whether an appointment exists. Other pending
            // statuses use toString(). A null pendingStatus falls back to the status text, then
            // "".
            pendingStatus?.run {
                if (this == Order.PendingStatus.WAIT_LOOKING) {
                    if (lookPhotoInfo?.appointmentLookPhotoInfo == null) {
                        context.getString(R.string.order_wait_look_confirm)
                    } else {
                        context.getString(R.string.order_wait_look_photo)
                    }
                } else {
                    toString()
                }
            } ?: status?.toString() ?: ""
        }
    }
}

/**
 * 是否是 明天之后 的订单
 */
fun Order.isAfterTodayOrder(): Boolean {
    val reservationTime = reserveTime ?: return false
    val nowTime = LocalDateTime.now().plusDays(1)
    // greenDay is midnight at the start of tomorrow. A reservation at exactly 00:00 tomorrow gives
    // false, and 00:01 gives true.
    val greenDay = LocalDateTime.of(
        nowTime.year,
        nowTime.month,
        nowTime.dayOfMonth,
        0,
        0,
        0,
    )
    return reservationTime.isAfter(greenDay)
}

/**
 * 是否能打开拍摄前选怎么拍的页面
 */
fun ShootingBeforeChoose.canSelectPoses(status: Order.Status): Boolean {
    // Only orders waiting to shoot with a poses type of select or view qualify.
    return status == Order.Status.WAIT_SHOOTING && (
            needChoosePoses == ShootingBeforeChoose.PosesType.SELECT_POSES
                    || needChoosePoses == ShootingBeforeChoose.PosesType.VIEW_POSES
            )
}

fun AppointmentLookPhotoInfo.isValidLookPhotoNoticeTime(): Boolean {
    // This applies the same 36-day rule to the look-photo reservation time.
    val time = lookPhotoReserveTime?.toLocalDate()?.plusDays(36) ?: return false
    val now = LocalDate.now()
    return time.isAfter(now)
}

/**
 * 是否能申请退款
 */
fun Order.canRefund(): Boolean {
    val status = status
    val withRetail = withRetailOrder
    //已关闭 / 交易关闭 / 退款关闭
    return if (status == Order.Status.CLOSED || status == Order.Status.CLOSED_BY_REFUND || status == Order.Status.CLOSED_BY_TURN_OUT) {
        //关闭状态下只能退零售的款
        withRetail?.isRefundTheGoods == true
    } else {
        //有服务部分的已付款
        val hasServicePaid = paymentInfo?.allowRefundMoney?.let {
            it > 0F
        }

        //有已付款的零售单
        val hasRetail = withRetail?.isRefundTheGoods == true

        hasServicePaid == true || hasRetail
    }
}
/**
 * 是否可以申请改期
 */
fun Order.canChangeReverse(): Boolean {
    // isAfterTodayOrder already returns false for a null reserveTime, so all four conditions must
    // hold.
    return canContinueModify && reserveTime != null && !isRetakeOrder && isAfterTodayOrder()
}

val Product.selectedInfo: String
    get() {
        // Names from service and from each jxjyService's gongGeService are joined with "、".
        // dropLast(1) removes the trailing separator, so services A and B give "A、B". With no
        // names, productName is returned.
        val sb = StringBuilder()
        service.forEach {
            sb.append(it.name)
            sb.append("、")
        }
        jxjyService.forEach {
            it.gongGeService.forEach {
                sb.append(it.name)
                sb.append("、")
            }
        }
        return if (sb.isNotEmpty()) {
            sb.dropLast(1).toString()
        } else {
            productName
        }
    }
fun RetailProduct.cover(host: String): String {
    // Any path starting with "http", including "https", is used as is. Otherwise the host is
    // prefixed with no separator added.
    return if (productImage.startsWith("http")) {
        productImage
    } else {
        "$host${productImage}"
    }
}



fun RetailProductSku.cover(host: String): String {
    // This uses the same absolute-or-prefixed rule for SKU images.
    return if (retailProductSkuImage.startsWith("http")) {
        retailProductSkuImage
    } else {
        "$host$retailProductSkuImage"
    }
}



val RetailProduct.selectedInfo: String
    get() {
        val sb = StringBuilder()
        // SKU names are joined with "、", and no SKUs gives "".
        retailProductSku.forEach {
            sb.append(it.retailProductSkuName)
            sb.append("、")
        }
        return if (sb.isEmpty()) {
            ""
        } else {
            sb.dropLast(1).toString()
        }
    }

fun Order.is520LoverOrder(): Boolean {
    // This needs both the season flag and the waiting-to-shoot status.
    return isConfessionSeasonOrder && status == Order.Status.WAIT_SHOOTING
}

/**
 * 是否在发单员负责的时间段内
 * @param currentTime 要用的时间是会变化的
 */
fun Order.isInChargeTime(currentTime: LocalDateTime, baseTimeInHour: Int): Boolean {
    val reservationTime = reserveTime ?: return false
    // This is the same exclusive window as withInOneDays, but with a caller-supplied time and hour
    // count; for example, baseTimeInHour 2 allows up to 7199 s.
    val duration = Duration.between(currentTime, reservationTime)
    return duration.seconds > 0 && duration.seconds < baseTimeInHour * 60 * 60
}
