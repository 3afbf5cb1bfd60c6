/*
 * Defines the route prefix for opening an in-app web page.
 */
package cn.dorretix.android.service.riskmanagement.utils

object Constant {

    const val ROUTE_APP_WEB = "mainto://app/web"

}
