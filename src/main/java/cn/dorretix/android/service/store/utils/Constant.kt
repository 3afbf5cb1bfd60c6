/*
 * Holds shared constants for the store screens: argument keys for passing shop details, a city
 * list and a source tag between screens, two source values, a permission request code, and route
 * strings.
 */
package cn.dorretix.android.service.store.utils

object Constant {
    const val URL_MAN_TU = "https://m.studio.example/#/home"
    const val ARG_SHOP_ID = "shop_id"
    const val ARG_SHOP_NAME = "shop_name"
    const val ARG_SHOP_PHOTO = "shop_photo"
    const val ARG_SHOP_TYPE = "shop_type"
    const val ARG_CITY_LIST = "city_list"
    const val AEG_SOURCE = "source"
    const val REQ_PERMISSION_CODE = 10001
    const val SOURCE_APPOINTMENT = "appointment"
    const val SOURCE_LOOK_PHOTO = "look_photo"

    const val ROUTE_APP_PRODUCT_DETAIL = "mainto://app/product_detail"
    const val ROUTE_APP_PACKAGE_DETAIL = "mainto://app/package_detail"
    const val ROUTE_APP_WEB = "mainto://app/web"
    const val ROUTE_APP_SELECT_CITY = "mainto://app/select_city"

}
