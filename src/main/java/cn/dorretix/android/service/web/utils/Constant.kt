/*
 * Holds web-screen constants: a main route, intent argument keys, a toolbar-hiding query fragment,
 * the default JavaScript bridge name and two event names.
 */
package cn.dorretix.android.service.web.utils

object Constant {

    const val ROUTE_APP_MAIN = "mainto://app/main"

    const val ARG_URL = "url"
    const val ARG_URL_SOURCE = "app_inside_source"
    const val ARG_ORDER_NO = "order_no"
    const val QUERY_HIDE_TOOLBAR = "hide_toolbar=true"
    const val JS_BRIDGE_DEFAULT_NAME = "android"

    const val EVENT_ORDER_UPDATE = "event_order_update"
    const val EVENT_REFRESH_INDEX_ORDER = "event_refresh_index_order"
}
