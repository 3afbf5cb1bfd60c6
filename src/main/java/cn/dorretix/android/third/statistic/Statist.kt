/*
 * Broadcasts each analytics call to every collector given to init, in list order, acting as the
 * single entry point the app calls. Until init runs the list is empty and every call does nothing.
 */
package cn.dorretix.android.third.statistic

import android.content.Context

object Statist : Collector {
    private val collectors = mutableListOf<Collector>()
    /**
     * Replaces any earlier collectors rather than adding to them, so calling init twice keeps only
     * the second set.
     */
    fun init(collectors: Collection<Collector>) {
        this.collectors.clear()
        this.collectors.addAll(collectors)
    }

    override fun onEvent(key: String) {
        // Collectors are called one after another; if one throws, the ones after it miss that
        // call.
        collectors.forEach { it.onEvent(key) }
    }

    override fun onEvent(key: String, param: Any?) {
        collectors.forEach { it.onEvent(key, param) }
    }

    override fun onEvent(key: String, params: Map<String, Any?>) {
        collectors.forEach { it.onEvent(key, params) }
    }

    override fun onInstall(context: Context, channel: String) {
        collectors.forEach { it.onInstall(context, channel) }
    }

    override fun onUserLogin(id: String) {
        collectors.forEach { it.onUserLogin(id) }
    }

    override fun onUserLogout(id: String) {
        collectors.forEach { it.onUserLogout(id) }
    }

    override fun setUserProps(props: Map<String, Any?>) {
        collectors.forEach { it.setUserProps(props) }
    }

    override fun setBaseProps(props: Map<String, Any?>) {
        collectors.forEach { it.setBaseProps(props) }
    }

    override fun setGps(lat:Double,lang:Double) {
        collectors.forEach { it.setGps(lat,lang) }
    }

    override fun trackTimeStart(key: String) {
        collectors.forEach { it.trackTimeStart(key) }
    }

    override fun trackTimeEnd(key: String) {
        collectors.forEach { it.trackTimeEnd(key) }
    }


}
