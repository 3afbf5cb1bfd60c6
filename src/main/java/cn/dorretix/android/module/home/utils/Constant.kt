package cn.dorretix.android.module.home.utils

/**
 * Every member is a const val, so its value is a compile-time constant copied into each place that
 * uses it.
 */
object Constant {

    const val TAB_HOME = "tab_home"

    /**
     * Event names are plain strings, so a sender and a receiver match only when both use the same
     * constant.
     */
    const val EVENT_MAIN_TAB_SELECTED = "event_main_tab_selected"
    const val EVENT_REFRESH_INDEX_ORDER = "event_refresh_index_order"

    const val REQ_PERMISSION_CODE = 10001
    const val KEY_LOCATION_PERMISSION_REQUEST_TIME = "location_permission_request_time"
    const val KEY_GPS_PERMISSION_REQUEST_TIME = "gps_permission_request_time"

    // 主页面
    const val ROUTE_APP_MAIN = "mainto://app/main"

    /**
     * These argument keys are only names; the time values stored under them come from whoever
     * fills the arguments.
     */
    const val ARG_ACTIVITY_TODAY_START_TIME = "activity_today_start_time"
    const val ARG_ACTIVITY_TODAY_END_TIME = "activity_today_end_time"
    const val ARG_ACTIVITY_START_TIME = "activity_start_time"
    const val ARG_ACTIVITY_END_TIME = "activity_end_time"
    const val ARG_ACTIVITY_SERVER_TIME = "activity_server_time"

    const val ROUTE_APP_SHOP_LIST_PAGER = "mainto://app/store_list_pager"

    // 跳转web的页面
    const val ROUTE_APP_WEB = "mainto://app/web"

    const val ROUTE_APP_SUBMIT_ORDER_SUCCESS = "mainto://app/submit_order_success"

    // 商品明细页
    const val ROUTE_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
    // 套系明细页
    const val ROUTE_APP_PACKAGE_DETAIL = "mainto://app/package_detail"

    // 隐私设置
    const val ROUTE_APP_PRIVACY_SETTING = "mainto://app/privacy_setting"

    // 登录
    const val ROUTE_APP_LOGIN = "mainto://app/login"

    const val ROUTE_APP_SELECT_CITY = "mainto://app/select_city"

    // 查看照片预约页面
    const val ROUTE_APP_APPOINTMENT_LOOK_PHOTO = "mainto://app/appointment_look_photo"

    // 选择门店时间页
    const val ROUTE_APP_SELECT_SHOP_TIME = "mainto://app/select_shop_time"

    // 跳转到选择衣服页面
    const val WAIT_MAKE_UP_URL = "https://m.studio.example/index.html#/chooseClothes/%s/%d"

    // 传递参数
    const val ARG_FROM_SOURCE = "from_source"

    // 跳转到订单照片页面
    const val DOWNLOAD_PHOTO_URL = "https://m.studio.example/index.html#/order/photo/%s"

    // 跳转到待拍摄页面
    const val WAIT_SIGN_IN_URL = "https://m.studio.example/index.html#/waitShooting/%d/%s"

    // 跳转到照片修复页面
    const val REPAIR_PHOTO_URL = "https://m.studio.example/index.html#/photoDealing"

    const val ARG_ORDER_NO = "order_no"

    const val ARG_ORDER_NUM_LIST = "order_num_list"

    // 文章列表
    const val ARTICLE_LIST_URL = "https://m.studio.example/index.html#/homeInformationList"

    // 1天毫秒数
    const val ONE_DAY_MILLISECOND = 1 * 24 * 3600 * 1000

}
