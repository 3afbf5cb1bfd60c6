/*
 * Holds the coupon module's shared keys, event names and app routes, plus one global slot for the
 * currently chosen coupon.
 */
package cn.dorretix.android.module.coupon.utils

import cn.dorretix.android.bu.user.model.Coupon

/**
 * Being an object, selectCoupon is one process-wide value, so a write from any screen replaces
 * what every other reader sees.
 */
object Constant {
    //选中的优惠券
    var selectCoupon: Coupon? = null

    const val ARG_IS_PRODUCT_COUPON_LIST = "is_product_coupon_list"
    const val ARG_SELECTED_COUPON_INFO = "selected_coupon_info"

    /**
     * 刷新优惠券列表
     */
    const val EVENT_REFRESH_COUPON_LIST = "event_refresh_coupon_list"


    const val ARG_JUST_SHOW = "just_show"

    const val EVENT_USABLE_EXCHANGE_COUPON_ID = "event_usable_exchange_coupon_id"


    const val URI_APP_ALL_PRODUCTS = "mainto://app/main?tab=all_products"

    const val ROUTE_APP_WEB = "mainto://app/web"
}
