/*
 * Shared string keys: event names posted between screens, a mainto-scheme route for login, and tag
 * names identifying the main scene's five tabs.
 */
package cn.dorretix.maintoapp.utils

object Constant {

    const val EVENT_REFRESH_INDEX_ORDER = "event_refresh_index_order"
    const val EVENT_ORDER_SWITCH_TAB = "event_order_switch_tab"

    const val APP_ROUTE_LOGIN = "mainto://app/login"

    // main scene params
    const val EVENT_MAIN_PARAMS = "event_main_params"
    const val EVENT_SELECT_ALL_PRODS_TAB = "event_select_all_prods_tab"
    const val EVENT_SHOW_TAB_MINE_BADGE = "event_show_tab_mine_badge"
    const val EVENT_MAIN_TAB_SELECTED = "event_main_tab_selected"

    const val TAB_HOME = "tab_home"
    const val TAB_ALL_PRODS = "tab_all_prods"
    const val TAB_ORDERS = "tab_orders"
    const val TAB_COMMUNITY = "tab_community"
    const val TAB_MINE = "tab_mine"

}
