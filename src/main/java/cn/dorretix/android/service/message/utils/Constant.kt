/*
 * Route URIs for in-app screens and web page URLs used by message handling; the mainto scheme
 * addresses app pages, some of them with a tab query.
 */
package cn.dorretix.android.service.message.utils

object Constant {
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val ROUTE_APP_LOGIN = "mainto://app/login"
    const val URI_APP_MINE = "mainto://app/main?tab=mine"
    const val URI_APP_ORDERS = "mainto://app/main?tab=orders"
    const val URI_APP_COUPON_TABS = "mainto://app/coupon_tabs"
    const val URI_APP_REPLENISH_ALIPAY_ACCOUNT = "mainto://app/replenish_alipay_account"
    const val URI_APP_APPOINTMENT_LOOK_PHOTO = "mainto://app/appointment_look_photo"
    const val URI_APP_COMMUNITY = "mainto://app/community_index"
    const val URI_APP_COMMUNITY_HOMEPAGE = "mainto://app/community_homepage"

    /**
     * The %s marks a slot for one value, as in a format string.
     */
    const val URL_SELECT_CLOTH = "https://m.photostudio.example/index.html#/clothes/select/%s"
    const val URL_REVIEW_CLOTH = "https://m.photostudio.example/index.html#/clothes/preview/%s/0?pageFrom=orderList"
    const val MEMBER_LEVEL_URL = "https://m.photostudio.example/index.html#/member/level"
    /**
     * Two %s slots, filled in order.
     */
    const val DOWNLOAD_PHOTO_URL = "https://m.photostudio.example/index.html#/photoForDownload/%s/%s"
    /**
     * A page path with no scheme or host, unlike the web URLs above.
     */
    const val URL_WX_MINI_ONLINE_LOOK_PHOTO = "pagesA/watch-record/list/index"
}
