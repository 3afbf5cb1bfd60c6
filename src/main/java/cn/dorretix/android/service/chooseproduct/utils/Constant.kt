/*
 * Holds shared string constants: the ARG_ values are argument keys and the ROUTE_APP_ values are
 * scheme URIs naming app screens, so callers use one spelling.
 */
package cn.dorretix.android.service.chooseproduct.utils

object Constant {
    const val ARG_MODULE = "module"
    const val ARG_IMG_LIST = "img_list"
    const val ARG_POSITION = "position"
    const val ARG_TIP_CONTENT = "tip_content"
    const val ARG_IMG_URL = "img_url"
    const val ROUTE_APP_SELECT_PLANS = "mainto://app/appoint/select_plans"
    const val ROUTE_APP_SELECT_SHOP_TIME = "mainto://app/select_shop_time"
    const val ROUTE_APP_STORE_LIST = "mainto://app/store_list"
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val ROUTE_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
}
