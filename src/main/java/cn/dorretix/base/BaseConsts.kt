/*
 * Gathers shared string keys for intent extras and cross-module events, mutable global flags, the
 * web base URL, and a table of API error codes with display messages. The error table is written
 * as JSON and parsed once into REQUEST_ERRORS by the object's initialiser on first use of a
 * non-const member. Const values are inlined where they are used, so reading them never triggers
 * that parsing.
 */
package cn.dorretix.base

import cn.dorretix.base.model.RequestError
import cn.dorretix.base.utils.GsonInstance
import com.google.gson.reflect.TypeToken

object BaseConsts {
    ///////////////////////////////////////////////////////////////////////////
    // intent extras
    ///////////////////////////////////////////////////////////////////////////
    const val EXTRA_URL = "extra_url"
    const val EXTRA_BUNDLE = "extra_bundle"
    const val EXTRA_PUSH = "extra_push"
    const val EXTRA_ORDER_NO = "extra_order_no"
    const val EXTRA_MESSAGE = "extra_message"
    const val EXTRA_NAV_MAIN = "extra_nav_main"

    ///////////////////////////////////////////////////////////////////////////
    // 应用间消息事件
    ///////////////////////////////////////////////////////////////////////////
    const val EVENT_TAB_ORDER_SELECTED = "event_tab_order_selected"
    /**
     * Event names are plain string keys, so senders and receivers must use the same constant; a
     * mistyped literal would simply never match.
     */
    const val EVENT_TAB_BOOKING_SELECTED = "event_tab_booking_selected"
    const val EVENT_TAB_MESSAGE_SELECTED = "event_tab_message_selected"
    const val EVENT_TAB_MINE_SELECTED = "event_tab_mine_selected"
    const val EVENT_SELECT_ORDER_WAIT_PAY = "event_select_order_wait_pay" //选择待支付订单
    const val EVENT_SELECT_ORDER_WAIT_SHOOT = "event_select_order_wait_shoot" //选择待拍摄订单
    const val EVENT_REFRESH_MESSAGES = "event_refresh_messages"
    const val EVENT_REFRESH_ORDERS = "event_refresh_orders"
    const val EVENT_REFRESH_COUPON = "event_refresh_coupon"
    const val EVENT_REFRESH_WEB = "event_refresh_web" //通知 H5 刷新
    const val EVENT_UPDATE_ACCOUNT = "event_update_account"
    const val EVENT_ACCOUNT_UPDATED = "event_account_updated"

    ///////////////////////////////////////////////////////////////////////////
    // 外部参数
    ///////////////////////////////////////////////////////////////////////////
    @JvmStatic
    var IS_TOKEN_INVALID = false
    @JvmStatic
    var IS_ORDER_CLOSED = false
    @JvmStatic
    var IS_WX_NEED_BIND_PHONE = false

    ///////////////////////////////////////////////////////////////////////////
    // UI 相关
    ///////////////////////////////////////////////////////////////////////////
    var statusHeight = 0

    ///////////////////////////////////////////////////////////////////////////
    // Web URL
    ///////////////////////////////////////////////////////////////////////////
    private const val WEB_PRE_RELEASE_URL = "http://fed.pre.studio.example/pre-mixed"
    private const val WEB_RELEASE_URL = "https://m.studio.example/app"
    private const val WEB_DEBUG_URL = "http://pre-release_1_4_2-app_html5_mixed.fed-dev.studio.example"

    private const val WEB_DEBUG_LOCAL_URL = "http://10.20.220.84:8080"
    /**
     * WEB_URL is a val, not a const, so reading it initialises the object and runs the JSON parse
     * below.
     */
    val WEB_URL = WEB_RELEASE_URL

    ///////////////////////////////////////////////////////////////////////////
    // API 异常
    ///////////////////////////////////////////////////////////////////////////
    private const val REQUEST_ERRORS_JSON = """
      [
        {
          "code": "A19002001",
          "msg": "过多的未支付订单,请先支付或取消订单"
        },
        {
          "code": "A1900200A",
          "msg": "预约拍摄时间修改不可超过2次"
        },
        {
          "code": "A19002006",
          "msg": "订单已被绑定,不可重复绑定"
        },
        {
          "code": "A19002003",
          "msg": "礼品卡余额不足"
        },
        {
          "code": "A1900200B",
          "msg": "退款至礼品卡功能暂时关闭"
        },
        {
          "code": "A18106010",
          "msg": "仅一种优惠类型可用"
        },
        {
          "code": "C98001009",
          "msg": "用户账户或密码错误"
        },
        {
          "code": "C98001002",
          "msg": "用户账户或密码错误"
        },
        {
          "code": "C98001003",
          "msg": "授权信息已经过期"
        },
        {
          "code": "C98001006",
          "msg": "授权信息无效"
        },
         {
          "code": "E08001001",
          "msg": "验证码错误"
        },
         {
          "code": "E08101001",
          "msg": "短信发送频繁，请稍后再试"
        },
        {
          "code": "E08101010",
          "msg": "短信发送频繁，请稍后再试"
        },
         {
          "code": "A19005003",
          "msg": "您的订单中使用的优惠券，在该时段不可使用哦"
        }
      ]
    """

    /**
     * Holds one RequestError per JSON object above, in the same order; several codes carry
     * identical message text.
     */
    @JvmStatic
    val REQUEST_ERRORS: List<RequestError>

    init {
        // The anonymous TypeToken subclass keeps the generic List<RequestError> type at runtime,
        // which Gson needs in order to build RequestError elements instead of plain maps.
        val requestErrorsType = object : TypeToken<List<RequestError>>() {}.type
        // If this parse throws, the exception surfaces as an initialisation error on first access
        // to BaseConsts.
        REQUEST_ERRORS = GsonInstance.instance().fromJson(REQUEST_ERRORS_JSON, requestErrorsType)
    }
}
