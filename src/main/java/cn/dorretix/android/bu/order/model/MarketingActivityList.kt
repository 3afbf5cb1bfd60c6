package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDateTime

data class MarketingActivityList(
    val activityType: ActivityTypeEnum?,  //  类型 graduation_gift 毕业活动 appointment
    val activityName: String = "", //  活动名称
    val sort: Int = 0, //  sort 排序
    val startAt: LocalDateTime?, //  开始时间
    val endAt: LocalDateTime?, //  结束时间
    val orderActivityStatus: OrderActivityStatus?, //  订单活动状态（wait_receive 待领取 received 已领取）
    val element: MarketingActivityElement? //  活动元素
) : Serializable {
    /**
     * The same type nests as confirmButton, so an element can carry its own button element, and
     * that one could carry another.
     */
    data class MarketingActivityElement(
        val type: String = "",
        val content: String = "", //  文案
        val img: String = "", //  图片
        val jumpUrl: String = "", //  跳转url
        val jumpContent: String = "",
        val jumpImg: String = "",
        val jumpType: JumpType?, //  跳转类型（alert 小弹框 alertImage 弹出带图片弹框 redirect 跳转 show 展示）
        val jumpAppid: String = "", //  跳转 appid
        val jumpOriginalAppid: String = "", //  原始 appid
        val jumpAppEnv: String = "", //  appid 环境
        val confirmButton: MarketingActivityElement? = null //  确认按钮
    ) : Serializable {
        enum class JumpType {
            @Json(name = "alert") ALERT, @Json(name = "alertImage") ALERT_IMAGE, @Json(name = "redirect") REDIRECT, @Json(
                name = "show"
            ) SHOW,
            @Json(name = "mini_app_redirect") MINI_APP
        }
    }

    enum class OrderActivityStatus {
        @Json(name = "wait_receive") WAIT_RECEIVE, @Json(name = "received") RECEIVED
    }

    enum class ActivityTypeEnum {
        @Json(name = "graduation_gift") GRADUATION_GIFT,
        @Json(name = "appointment_mark") APPOINTMENT_MARK, // 预约选片更改
        @Json(name = "appointment_mark_v2") APPOINTMENT_MARK_V2, // 预约选片更改
    }
}
