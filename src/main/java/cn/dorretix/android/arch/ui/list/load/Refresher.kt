/*
 * Pull-to-refresh control that ListLoader enables, queries and stops after each load.
 */
package cn.dorretix.android.arch.ui.list.load

abstract class Refresher {

    abstract fun onRefresh()

    abstract val isRefreshing: Boolean

    abstract var enable:Boolean

    abstract fun stopRefresh()

}
