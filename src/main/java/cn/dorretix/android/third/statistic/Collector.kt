/*
 * Declares the analytics contract each backend implements: plain events, events with one or many
 * properties, install and login tracking, user and common properties, location, and timed events.
 */
package cn.dorretix.android.third.statistic

import android.content.Context

interface Collector {
    fun onEvent(key: String)
    fun onEvent(key: String, param: Any?)
    fun onEvent(key: String, params: Map<String, Any?>)
    fun onInstall(context: Context, channel: String)
    fun onUserLogin(id: String)
    fun onUserLogout(id: String)
    fun setUserProps(props: Map<String, Any?>)
    fun setBaseProps(props: Map<String, Any?>)
    fun setGps(lat:Double,lang:Double)
    fun trackTimeStart(key: String)
    fun trackTimeEnd(key: String)
}
