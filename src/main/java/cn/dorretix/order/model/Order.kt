/*
 * Order models one booking order read from JSON by Gson and derives the labels and permission
 * checks that screens show. Status and PendingStatus map wire strings to constants and override
 * toString with Chinese labels. stateShow combines those labels with isTodayOrder, leftPayTime and
 * serviceCompletedAt to pick a single label. latLang parses storeLocation, and toProductBodyJson
 * rebuilds request bodies from orders. The time-based checks read the device clock on every call,
 * so their results change as time passes.
 */
package cn.dorretix.order.model

import cn.dorretix.base.utils.DateUtils
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.order.api.requestBody.ProductBody
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class Order(
    val id: Long,
    @SerializedName("order_no")
    val orderNO: String,
    @SerializedName("store_id")
    val storeId: Long,
    @SerializedName("reserve_time")
    val reserveTime: LocalDateTime?,
    @SerializedName("created_at")
    val createAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("service_completed_at")
    val serviceCompletedAt: String?,
    val status: Status?,
    @SerializedName("pending_status")
    val pendingStatus: PendingStatus?,
    @SerializedName("invoice_id")
    val invoiceId: String?,
    @SerializedName("store_name")
    val storeName: String,
    @SerializedName("store_phone")
    val storePhone: String?,
    @SerializedName("store_type")
    val storeType: StoreType?,
    @SerializedName("store_location")
    val storeLocation: String?,
    @SerializedName("is_picture_online")
    val isPictureOnline: Boolean,
    @SerializedName("retail_order")
    val retailOrder: List<RetailOrder>?,
    @SerializedName("is_share")
    var isShare: Boolean,
    @SerializedName("need_choose_cloth")
    val needChooseCloth: Int,
    @SerializedName("modify_count")
    var modifyCount: Int,
    val orders: List<OrderProduct>?,
    @SerializedName("diff_info")
    val diffInfo: OrderDiffInfo?,
    val money: Float,
    @SerializedName("real_money")
    val realMoney: Float,
    @SerializedName("gift_card_pay_money")
    val giftCartPayMoney: Float,
    @SerializedName("allow_refund_money")
    val allowRefundMoney: Float,
    @SerializedName("reached_money")
    val reachedMoney: Float,
    @SerializedName("birth_gift_status")
    var birthdayGiftStatus: BirthdayGiftStatus?,
    @SerializedName("christmas_flag")
    val christmasFlag: Boolean,
) : Serializable {
    enum class Status {
        @SerializedName("no_submit")
        NO_SUBMIT,                 // 未提交

        @SerializedName("submitted")
        SUBMITTED,                 // 待支付

        @SerializedName("canceled")
        CANCELED,                // 已取消

        @SerializedName("wait_shooting")
        WAIT_SHOOTING,                  // 等待拍摄

        @SerializedName("working")
        WORKING,                  // 当日拍摄

        @SerializedName("finished")
        FINISHED,                   // 已完成

        @SerializedName("service_completed")
        SERVICE_COMPLETED,                   // 已完成

        @SerializedName("closed")
        CLOSED,                   // 已取消

        @SerializedName("closed_by_refund")
        CLOSED_BY_REFUND,                   // 已取消

        @SerializedName("closed_by_turn_out")
        CLOSED_BY_TURN_OUT,                   // 转门店

        @SerializedName("refunding")
        REFUNDING;                  // 退款中

        /**
         * Several constants share one label: CANCELED, CLOSED and CLOSED_BY_REFUND all print 已取消,
         * and FINISHED and SERVICE_COMPLETED both print 已完成. A label therefore can't be mapped
         * back to a constant; use name() or the serialized value for that.
         */
        override fun toString(): String {
            return when (this) {
                NO_SUBMIT -> "未提交"
                SUBMITTED -> "待支付"
                CANCELED,
                CLOSED,
                CLOSED_BY_REFUND -> "已取消"
                WAIT_SHOOTING -> "等待拍摄"
                WORKING -> "当日拍摄"
                FINISHED, SERVICE_COMPLETED -> "已完成"
                CLOSED_BY_TURN_OUT -> "转门店"
                REFUNDING -> "退款中"
            }
        }
    }

    enum class PendingStatus {
        @SerializedName("signed_in_queue")
        SIGNED_IN_QUEUE,        // 签到排队中

        @SerializedName("wait_make_up")
        WAIT_MAKE_UP,           // 等待化妆

        @SerializedName("make_up")
        MAKE_UP,                // 化妆中

        @SerializedName("wait_photography")
        WAIT_PHOTOGRAPHY,       // 等待摄影

        @SerializedName("photography")
        PHOTOGRAPHY,            // 正在摄影

        @SerializedName("select_photo")
        SELECT_PHOTO,           // 摄影选片

        @SerializedName("repair_photo")
        REPAIR_PHOTO,           // 修图

        @SerializedName("wait_review_audit")
        WAIT_REVIEW_AUDIT,       // 待审核

        @SerializedName("review_auditing")
        REVIEW_AUDITING,       // 审核中

        @SerializedName("wait_looking")
        WAIT_LOOKING,           // 待看片确认

        @SerializedName("picture_online")
        PICTURE_ONLINE,         // 在线看片

        @SerializedName("wait_look_photo")
        WAIT_LOOK_PHOTO,           // 等待看片

        @SerializedName("looking_photo")
        LOOKING_PHOTO,          // 顾客看片

        @SerializedName("finish_look_photo")
        FINISH_LOOK_PHOTO,      // 看片完成

        @SerializedName("already_hang")
        ALREADY_HANG;           // 已挂片

        /**
         * REPAIR_PHOTO, WAIT_REVIEW_AUDIT and REVIEW_AUDITING all show 修图中, and ALREADY_HANG shows
         * the same 看片中 as LOOKING_PHOTO. The when is exhaustive, so a new constant must be added
         * here as well.
         */
        override fun toString(): String {
            return when (this) {
                SIGNED_IN_QUEUE -> "签到排队中"
                WAIT_MAKE_UP -> "等待化妆"
                MAKE_UP -> "化妆中"
                WAIT_PHOTOGRAPHY -> "等待摄影"
                PHOTOGRAPHY -> "摄影中"
                SELECT_PHOTO -> "摄影选片中"
                REPAIR_PHOTO,
                WAIT_REVIEW_AUDIT,
                REVIEW_AUDITING -> "修图中"
                WAIT_LOOKING -> "待看片确认"
                PICTURE_ONLINE -> "在线看片"
                WAIT_LOOK_PHOTO -> "看片排队中"
                LOOKING_PHOTO,
                ALREADY_HANG -> "看片中"
                FINISH_LOOK_PHOTO -> "看片完成"
            }
        }
    }


    // There is no toString override here, so printing a value gives the constant name.
    enum class BirthdayGiftStatus {
        @SerializedName("none")
        NONE,              // 未参加

        @SerializedName("waiting")
        WAITING,           // 待兑换

        @SerializedName("exchanged")
        EXCHANGED,         // 已兑换
    }


    // Splits on the first comma and returns the second part first, so "120.1,30.2" gives (30.2,
    // 120.1). A null or empty storeLocation gives (0.0, 0.0). Text without a comma throws
    // IndexOutOfBoundsException, and a part that isn't numeric throws NumberFormatException.
    fun latLang(): Pair<Double, Double> = storeLocation?.let {
        if (storeLocation.isEmpty())
            0.0 to 0.0
        else storeLocation.split(locationPattern, 2).let { Pair(it[1].toDouble(), it[0].toDouble()) }
    } ?: 0.0 to 0.0

    // Each OrderProduct becomes one ProductBody with quantity 1, and each of its services becomes
    // a ServiceBody with quantity 1, keeping list order. Null orders give "[]", and null services
    // give an empty service list.
    fun toProductBodyJson(): String {
        val productBody = arrayListOf<ProductBody>()
        orders?.forEach {
            val services = arrayListOf<ProductBody.ServiceBody>().apply {
                it.service?.forEach { service ->
                    add(ProductBody.ServiceBody(service.id, service.peopleNum, 1))
                }
            }
            productBody.add(ProductBody(it.productId, it.peopleNum, 1, services))
        }
        return GsonInstance.instance().toJson(productBody)
    }

    // The first matching branch wins. A WAIT_SHOOTING order booked for today shows 待签到 even when
    // pendingStatus is set. A non-null serviceCompletedAt shows 已完成 whatever the status is. A
    // SUBMITTED order whose one-hour pay window has run out shows 已取消. Otherwise the pendingStatus
    // label comes before the status label, and "" is used when both are null.
    fun stateShow() = if (isTodayOrder() && status == Status.WAIT_SHOOTING) "待签到"
    else if (serviceCompletedAt != null || status == Status.FINISHED) "已完成"
    else if (status == Status.SUBMITTED && leftPayTime().isEmpty()) "已取消"
    else pendingStatus?.toString() ?: status?.toString() ?: ""


    // Only year, month and day are compared against the device's local clock; the time of day is
    // ignored. A null reserveTime gives false.
    fun isTodayOrder(): Boolean = reserveTime?.let {
        val today = LocalDateTime.now()
        reserveTime.run {
            year == today.year &&
                    month == today.month &&
                    dayOfMonth == today.dayOfMonth
        }
    } ?: false

    fun leftPayTime() = if (status == Status.SUBMITTED && !createAt.isNullOrEmpty()) {
        // createAt is parsed in the device's default time zone. Text that doesn't match the
        // pattern makes parse throw ParseException.
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val timeInMilli = sd.parse(createAt)?.time
        timeInMilli?.run {
            val cal = Calendar.getInstance()
            cal.time = Date(timeInMilli)
            // 下单后一小时内可支付
            cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 1)
            val nowCal = Calendar.getInstance()
            val deltaMill = cal.timeInMillis - nowCal.timeInMillis
            // The remaining time is shown as minutes:seconds. For example, created at 10:00:00 and
            // now 10:15:30 leaves 2,670,000 ms, which gives "44:30". Once the hour has passed the
            // result is "".
            if (deltaMill > 0) String.format(
                "%02d:%02d",
                (deltaMill / 1000) / 60,
                (deltaMill / 1000) % 60
            )
            else ""
        } ?: ""
    } else ""


    // Returns false when reserveTime is null or the time has already been changed twice.
    fun canChangeTime() = reserveTime?.let {
        if (this.modifyCount >= 2) false
        else {
            val diff = Duration.between(LocalDateTime.now(), it)
            // Returns true when the reservation has already passed or is more than 48 hours
            // (172,800 s) away. A reservation 30 hours ahead (108,000 s) returns false.
            diff.seconds < 0 || diff.seconds > 3600 * 24 * 2
        }
    } ?: false

    // Returns true only while waiting to shoot and needChooseCloth is 1 or 2; any other value
    // blocks clothing choice.
    fun canSelectClothes() = when {
        status == Status.WAIT_SHOOTING && (needChooseCloth == 1 ||
                needChooseCloth == 2) -> true
        else -> false
    }

    fun reserveTimeFormatted() = reserveTime?.let {
        DateUtils.formatted(reserveTime)
    } ?: ""


    /**
     * 是否可以看片
     */
    fun canCheckPhotos() =
        (pendingStatus == PendingStatus.WAIT_LOOKING || pendingStatus == PendingStatus.PICTURE_ONLINE || pendingStatus == PendingStatus.WAIT_LOOK_PHOTO) &&
                isPictureOnline

    companion object{
        /**
         * The compiled pattern is shared by every Order, so latLang does not recompile it on each
         * call.
         */
        val locationPattern = Pattern.compile(",")
    }
}
