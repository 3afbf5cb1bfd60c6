package cn.dorretix.android.service.cart.utils

/**
 * Argument key and deep-link routes shared by the cart screens; a route string must match the
 * target's registered route exactly or navigation finds nothing.
 */
object Constant {

    const val ARG_SELECTED_COUPON_INFO = "selected_coupon_info"

    const val ROUTE_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
    const val ROUTE_APP_PACKAGE_DETAIL = "mainto://app/package_detail"
    const val ROUTE_APP_SELECT_PLANS = "mainto://app/appoint/select_plans"
    const val ROUTE_APP_SELECT_SHOP_TIME = "mainto://app/select_shop_time"
    const val ROUTE_APP_SELECT_COUPON = "mainto://app/select_coupon"

}
