/*
 * Models one order as received from the server: a Serializable data class holding scalar fields,
 * nested info objects and five enums for source, status, in-store progress, birthday gift state
 * and ordering platform. Moshi maps each snake_case wire value to an enum constant through its
 * @Json annotation. The toString overrides on Status and PendingStatus turn a constant into a
 * display label. Status labels come from string resources through BaseApp.APP_CONTEXT, so that
 * context must be set before any Status is turned into text; PendingStatus labels are fixed
 * literals and need no context.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.bu.order.R
import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Nullable properties without a default must be passed to the constructor, even if only as null.
 * Properties with defaults fall back to an empty string, zero, false, true for canContinueModify,
 * or an empty list. Because the class is Serializable, Java serialization also writes every nested
 * object it references, so those property types must be serializable too.
 */
data class Order(
    /**
     * 活动信息
     */
    val activityInfo: ActivityInfo?,
    /**
     * 生日有礼的状态
     */
    val birthGiftStatus: BirthdayGiftStatus?,
    /**
     * 兑换零售单的单号
     */
    val birthGiftRetailOrderNo: String = "",
    /**
     * 创建时间
     */
    val createdAt: LocalDateTime?,
    /**
     * 首次点击确认选择的时间
     */
    val firstClickTime: LocalDateTime?,
    /**
     * 首次看片完成类型
     */
    val firstWatchFinishType: String = "",
    /**
     * 来源
     */
    val from: OrderFrom?,
    /**
     * 发票id
     */
    val invoiceId: Long = 0,
    /**
     * 是[重拍]订单
     */
    val isRetakeOrder: Boolean = false,
    /**
     * 是否分享了本单
     */
    val isShare: Boolean = false,
    /**
     * 看片完成方式
     */
    val lookPhotoCompletedType: String = "",
    /**
     * 看片信息
     */
    val lookPhotoInfo: LookPhotoInfo?,
    val modifyCount: Int = 0,
    /**
     * 是否可以继续修改订单
     */
    val canContinueModify: Boolean = true,
    /**
     * 用户备注
     */
    val note: String = "",
    /**
     * 订单变更信息
     */
    val orderDiffInfo: OrderDiffInfo?,
    /**
     * 订单 id
     */
    val orderId: Long = 0,
    /**
     * 订单号
     */
    val orderNo: String = "",
    /**
     * 支付信息
     */
    val paymentInfo: PaymentInfo?,
    val pendingStatus: PendingStatus?,
    /**
     * 订购的商品
     */
    val products: List<Product> = emptyList(),
    /**
     * 退单类型
     */
    val refundStatus: String = "",
    /**
     * 预约时间
     */
    val reserveTime: LocalDateTime?,
    /**
     * 服务完成时间
     */
    val serviceCompletedAt: LocalDateTime?,
    /**
     * 下单前拍片属性
     */
    val shootingBeforeChoose: ShootingBeforeChoose?,
    /**
     * 订单状态
     */
    val status: Status?,
    /**
     * 门店信息
     */
    val storeInfo: StoreInfo?,
    /**
     * 用户信息
     */
    val userInfo: UserInfo?,
    /**
     * 换/重拍
     */
    val withRetailOrder: WithRetailOrder?,
    /**
     * 是否显示秀图
     */
    val isShowShowPic: Boolean = false,

    /**
     * 是否可以购买秀图优惠
     */
    val isShowShowPicPreferential: Boolean = false,

    /**
     * 是否有魅力职场
     */
    val hasCharmWorkplaceProduct: Boolean = false,

    /**
     * 是否允许换店
     */
    val isAllowedChangeStore: Boolean = false,
    /**
     * 换店说明
     */
    val changeStoreNotice: String = "",

    /**
     * 是否为表白季订单
     */
    val isConfessionSeasonOrder: Boolean = false,
    /**
     * 营销活动列表
     */
    val marketingActivityList: List<MarketingActivityList> = emptyList(),
    /**
     * 下单平台
     */
    val platform: Platform?,
    /**
     * 是否有分享赚拍照（订单）
     */
    val commissionTag: Boolean = false,
    /**
     * 是否显示满意度评价
     */
    val isShowSatisfactionEvaluation: Boolean = false,
    /**
     * 跳转用户调研 url
     */
    val satisfactionEvaluationUrl: String = "",
    val lookPhotoConfig: LookPhotoConfig?,
) : Serializable {
    // Source of the order; the wire values pc and mobile select PC and MOBILE.
    enum class OrderFrom {
        @Json(name = "pc")
        PC,
        @Json(name = "mobile")
        MOBILE
    }

    // Lifecycle state of the order. The toString override changes only the displayed text: name
    // and ordinal still identify the constant, and Moshi reads and writes the @Json value, so
    // comparisons and stored values should use the constant rather than its label.
    enum class Status {
        /**
         * 未提交
         */
        @Json(name = "no_submit")
        NO_SUBMIT,

        /**
         * 已提交
         */
        @Json(name = "submitted")
        SUBMITTED,

        /**
         * 已关闭
         */
        @Json(name = "canceled")
        CANCELED,

        /**
         * 进店等待拍摄
         */
        @Json(name = "wait_shooting")
        WAIT_SHOOTING,

        /**
         * 今日服务
         */
        @Json(name = "working")
        WORKING,

        /**
         * 完成服务
         */
        @Json(name = "finished")
        FINISHED,

        /**
         * Has no label of its own: toString shows it with the same resource as FINISHED.
         */
        @Json(name = "service_completed")
        SERVICE_COMPLETED,

        /**
         * 关闭
         */
        @Json(name = "closed")
        CLOSED,

        /**
         * 已退单
         */
        @Json(name = "closed_by_refund")
        CLOSED_BY_REFUND,

        /**
         * 已转出
         */
        @Json(name = "closed_by_turn_out")
        CLOSED_BY_TURN_OUT,

        @Json(name = "refunding")
        REFUNDING;

        /**
         * Picks one resource per constant through an exhaustive when, so a newly added constant
         * will not compile until it gets a label. Labels are not unique: CANCELED, CLOSED and
         * CLOSED_BY_REFUND all resolve to order_close, and FINISHED and SERVICE_COMPLETED both
         * resolve to order_service_complete, so a label cannot be mapped back to a single status.
         */
        override fun toString(): String {
            return when (this) {
                // Each call looks the string up again in the application context, so the text
                // follows that context's configuration at the moment of the call.
                NO_SUBMIT -> BaseApp.APP_CONTEXT.getString(R.string.order_not_submitted)
                SUBMITTED -> BaseApp.APP_CONTEXT.getString(R.string.order_wait_pay)
                CANCELED -> BaseApp.APP_CONTEXT.getString(R.string.order_close)
                WAIT_SHOOTING -> BaseApp.APP_CONTEXT.getString(R.string.order_wait_shooting)
                WORKING -> BaseApp.APP_CONTEXT.getString(R.string.order_today_shooting)
                FINISHED -> BaseApp.APP_CONTEXT.getString(R.string.order_service_complete)
                SERVICE_COMPLETED -> BaseApp.APP_CONTEXT.getString(R.string.order_service_complete)
                CLOSED -> BaseApp.APP_CONTEXT.getString(R.string.order_close)
                CLOSED_BY_REFUND -> BaseApp.APP_CONTEXT.getString(R.string.order_close)
                CLOSED_BY_TURN_OUT -> BaseApp.APP_CONTEXT.getString(R.string.order_close_by_turn_out)
                REFUNDING -> BaseApp.APP_CONTEXT.getString(R.string.order_refunding)
            }
        }
    }

    // Finer in-store progress of an order, running from queueing through make-up, photography and
    // retouching to photo viewing.
    enum class PendingStatus {
        @Json(name = "signed_in_queue")
        SIGNED_IN_QUEUE,
        @Json(name = "wait_make_up")
        WAIT_MAKE_UP,
        @Json(name = "make_up")
        MAKE_UP,
        @Json(name = "wait_photography")
        WAIT_PHOTOGRAPHY,
        @Json(name = "photography")
        PHOTOGRAPHY,
        @Json(name = "select_photo")
        SELECT_PHOTO,
        @Json(name = "repair_photo")
        REPAIR_PHOTO,
        @Json(name = "wait_review_audit")
        WAIT_REVIEW_AUDIT,
        @Json(name = "review_auditing")
        REVIEW_AUDITING,
        /**
         * The comment below the annotation still describes WAIT_LOOKING; the annotation binds the
         * wire value wait_looking to that constant.
         */
        @Json(name = "wait_looking")
        //待看片确认
        WAIT_LOOKING,
        @Json(name = "picture_online")
        PICTURE_ONLINE,
        @Json(name = "wait_look_photo")
        //看片排队中
        WAIT_LOOK_PHOTO,
        @Json(name = "looking_photo")
        //看片中
        LOOKING_PHOTO,
        @Json(name = "finish_look_photo")
        //看片完成
        FINISH_LOOK_PHOTO,
        @Json(name = "already_hang")
        ALREADY_HANG;

        /**
         * Returns hard-coded literals instead of resources, so these labels do not change with the
         * app's locale. Several steps share text: REPAIR_PHOTO, WAIT_REVIEW_AUDIT and
         * REVIEW_AUDITING give the same label, as do LOOKING_PHOTO and ALREADY_HANG.
         */
        override fun toString(): String {
            return when (this) {
                SIGNED_IN_QUEUE -> "签到排队中"
                WAIT_MAKE_UP -> "等待化妆"
                MAKE_UP -> "化妆中"
                WAIT_PHOTOGRAPHY -> "等待摄影"
                PHOTOGRAPHY -> "摄影中"
                SELECT_PHOTO -> "摄影选片中"
                REPAIR_PHOTO -> "修图中"
                WAIT_REVIEW_AUDIT -> "修图中"
                REVIEW_AUDITING -> "修图中"
                WAIT_LOOKING -> "待看片确认"
                PICTURE_ONLINE -> "在线看片中"
                WAIT_LOOK_PHOTO -> "看片排队中"
                LOOKING_PHOTO -> "看片中"
                // ALREADY_HANG appears here before FINISH_LOOK_PHOTO, although it is declared
                // after it. Branch order has no effect because each branch matches exactly one
                // constant, and the fifteen branches cover all fifteen constants.
                ALREADY_HANG -> "看片中"
                FINISH_LOOK_PHOTO -> "看片完成"
            }
        }
    }

    // Birthday gift state, mapped from none, waiting, exchanged and expired. The Order property
    // holding it is nullable, so callers must handle null separately from NONE.
    enum class BirthdayGiftStatus {
        /**
         * 不可展示、活动结束
         */
        @Json(name = "none")
        NONE,

        /**
         * 可用、未兑换
         */
        @Json(name = "waiting")
        WAITING,

        /**
         * 已兑换
         */
        @Json(name = "exchanged")
        EXCHANGED,

        /**
         * 已过期
         */
        @Json(name = "expired")
        EXPIRED
    }

    // Platform the order was placed on. Wire values such as wx_mini_program and
    // alipay_mini_program select the matching constant. With no toString override, its text is the
    // constant name.
    enum class Platform {
        /**
         * 微信公众号
         */
        @Json(name = "wechat")
        WE_CHAT,

        /**
         * 支付宝小程序
         */
        @Json(name = "alipay_mini_program")
        ALIPAY_MINI_PROGRAM,

        /**
         * 微信小程序
         */
        @Json(name = "wx_mini_program")
        WX_MINI_PROGRAM,

        /**
         * ios
         */
        @Json(name = "ios")
        IOS,

        /**
         * android
         */
        @Json(name = "android")
        ANDROID,

        /**
         * 抖音小程序
         */
        @Json(name = "douyin")
        DOU_YIN,
    }
}
