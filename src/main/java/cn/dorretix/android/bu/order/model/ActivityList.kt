/*
 * Describes the marketing activities linked to one order as nested Serializable data classes: the
 * order holds a list of entries, and each entry may carry one element that says how to render it
 * and where tapping it leads. Constructor defaults supply zero, empty strings or an empty list
 * when a value is not passed.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

data class ActivityList(
    val orderId: Long = 0,
    val orderNum: String = "",
    val marketingActivityList: List<MarketingActivityList> = listOf()
) : Serializable {
    /**
     * The activityType here is a plain String, not the ActivityInfo enum, so any value received is
     * kept as is.
     */
    data class MarketingActivityList(
        val activityType: String = "", //营销活动类型
        val activityName: String = "", //营销活动名称
        val sort: Int = 0, //排序
        val startAt: String = "", //开始时间
        val endAt: String = "", //結束時間
        val orderActivityStatus: String = "",
        val element: MarketingActivityElement? = null,
    ) : Serializable {

        data class MarketingActivityElement(
            val type: Type?,//渲染模块：文本(text), 按钮（button)
            val content: String = "",//活动描述语
            val img: String = "",//控件背景
            val jumpUrl: String = "",//跳转url
            val jumpContent: String = "",//跳转文案
            val jumpImg: String = "",//跳转控件背景
            val jumpType: JumpType?,//跳转类型
            val jumpAppid: String = "",//小程序跳转微信appid
            val jumpOriginalAppid: String = "",//小程序跳转微信原始id
            val jumpAppEnv: String = "",
        ) : Serializable {
            enum class Type {
                @Json(name = "text")
                Text,

                @Json(name = "button")
                BUTTON
            }

            enum class JumpType {
                @Json(name = "alert")
                ALERT,

                @Json(name = "redirect")
                REDIRECT,

                @Json(name = "show")
                SHOW,

                @Json(name = "mini_app_redirect")
                MINI_APP
            }
        }
    }
}
