/*
 * Shared string keys and addresses for the order flow: argument keys for passing values between
 * screens, event names for order changes, tab keys for the order list, web page addresses (several
 * are format templates with %d and %s placeholders), and route URIs under the mainto scheme.
 * Everything is a compile-time constant on one object, so callers read the values directly with no
 * setup.
 */
package cn.dorretix.android.module.order.utils

object Constant {
    const val ARG_ORDER = "order"
    const val ARG_POSITION = "position"

    const val ARG_IS_UPDATE_ALIPAY_ACCOUNT = "is_update_alipay_account"

    const val ARG_ORDER_NO = "order_no"
    const val ARG_ORDER_ID = "order_id"
    const val ARG_RETAIL_ORDER_NO = "retail_order_no"
    const val ARG_ORDER_STATUS = "order_status"

    const val ARG_FROM_SOURCE = "from_source"

    const val ARG_REFUND_REASON = "refund_reason"
    const val ARG_REFUND_REASON_IDS = "refund_reason_ids"

    /**
     * Holds the same string as EVENT_ORDER_PAY_SUCCESS, so sending either name reaches listeners
     * registered under the other.
     */
    const val EVENT_ORDER_CREATE = "event_order_pay"

    const val EVENT_SUBMIT_ORDER_PAY_SUCCESS = "event_submit_order_pay_success"
    const val EVENT_SUBMIT_ORDER_PAY_FAIL = "event_submit_order_pay_fail"

    const val EVENT_ORDER_PAY_SUCCESS = "event_order_pay"
    const val EVENT_ORDER_REFRESH = "event_order_refresh"
    const val EVENT_ORDER_CANCEL = "event_order_cancel"
    const val EVENT_ORDER_DELETE = "event_order_delete"
    const val EVENT_ORDER_CANCEL_APPOINTMENT = "event_order_cancel_appointment"
    const val EVENT_ORDER_UPDATE = "event_order_update"
    const val EVENT_ORDER_REFUND = "event_order_refund"
    const val EVENT_ORDER_SWITCH_TAB = "event_order_switch_tab"

    const val EVENT_ORDER_EXCHANGE_BIRTH_GIFT = "event_order_exchange_birth_gift"
    const val EVENT_REFRESH_INDEX_ORDER = "event_refresh_index_order"
    const val EVENT_SHARE_ORDER = "event_share_order"

    const val ARG_ORDER_NUM_LIST = "order_num_list"

    const val EVENT_ORDER_CHANGE_APPOINTMENT = "event_order_change_appointment"

    /**
     * Five keys, one for each tab of the order list, from total through close.
     */
    const val ORDER_LIST_TOTAL = "total"
    const val ORDER_LIST_WAIT = "wait"
    const val ORDER_LIST_PROCESS = "process"
    const val ORDER_LIST_COMPLETE = "complete"
    const val ORDER_LIST_CLOSE = "close"

    const val SPM_FROM_PAGE_NAME = "from_page_name"
    const val URL_INVOICE = "https://m.photo-studio.example/index.html#/invoiceTabs"
    const val URL_PAY_HELP = "https://m.photo-studio.example/index.html#/paymentHelp"
    const val URL_OTHER_QUESTION = "https://m.photo-studio.example/index.html#/questions"
    /**
     * Template that takes an integer and then a string, in that order; passing a non-integer for
     * %d makes formatting throw.
     */
    const val URL_WORKPLACE_CHARM = "https://m.photo-studio.example/index.html#/workplaceCharm/%d/%s"
    /**
     * Takes the same arguments as URL_WORKPLACE_CHARM: an integer, then a string.
     */
    const val WAIT_SIGN_IN_URL = "https://m.photo-studio.example/index.html#/waitShooting/%d/%s"
    const val DOWNLOAD_PHOTO_URL = "https://m.photo-studio.example/index.html#/photoForDownload/%s/%s"

    const val CUSTOM_SERVICE_URL =
        "https://tenant.sobot.com/chat/h5/v6/index.html?sysnum=YOUR_SOBOT_SYSNUM"

    const val URL_XIU_XIU_SHOW_GET_COUPON =
        "https://showpic.photo-studio.example/cloud-activity-page/index.html#/actives/get-coupon?code=YOUR_COUPON_CODE"

    /**
     * One string argument fills the path, and the fixed query marks the page as opened from the
     * order list.
     */
    const val URL_REVIEW_CLOTH = "https://m.photo-studio.example/index.html#/clothes/preview/%s/0?pageFrom=orderList"
    const val URL_SELECT_CLOTH = "https://m.photo-studio.example/index.html#/clothes/select/%s"
    const val URL_WX_MINI_ONLINE_LOOK_PHOTO = "pages/watch-record/list/index"

    const val GUESS_YOU_LIKE_APPOINTMENT_VIEW_PHOTO = "guess_you_like_share_order"
    const val GUESS_YOU_LIKE_SHARE_ORDER = "guess_you_like_review_look_photo_success"

    /**
     * Takes four string arguments: the first three fill path segments and the last becomes the
     * x_stream_id query value.
     */
    const val URL_CLOUD_MUSIC_EXCHANGE = "https://cdn.photo-studio.example/web-h5-old/music.html#/exchange/vip/%s/%s/%s?x_stream_id=%s"
    const val URL_CLOUD_MUSIC_PICKUP = "https://cdn.photo-studio.example/web-h5-old/theme.html#/necmt/get"

    /**
     * Route URIs use the mainto scheme rather than https, unlike the web addresses above.
     */
    const val ROUTE_APP_SHOOTING_REMIND = "mainto://app/shooting_remind"
    const val ROUTE_APP_SHOP_LIST = "mainto://app/store_list"
    const val ROUTE_APP_SELECT_SHOP_TIME = "mainto://app/select_shop_time"
    const val ROUTE_APP_COMMUNITY_PUBLISH = "mainto://app/community_publish"
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val ROUTE_APP_LOGIN = "mainto://app/login"
    const val ROUTE_APP_SUBMIT_ORDER_SUCCESS: String = "mainto://app/submit_order_success"
    const val URL_IMG_CONFESSION_SEASON_ORDER: String = "https://cdn.photo-studio.example//user-miniapp/assets/image/new/payment/activityPopImg.png"


    /**
     * Ends in an open orderNo= query, so the order number is appended directly after it.
     */
    const val SHOW_PIC_PATH = "/pages/himo-order-page/himo-order-list/himo-order-list?orderNo="

    /**
     * Both open the main screen and pick the tab through the tab query value.
     */
    const val ROUTE_URI_ALL_PRODS = "mainto://app/main?tab=all_products"
    const val ROUTE_URI_APP_ORDERS = "mainto://app/main?tab=orders"

}
