/*
 * Drops every tab_mine event from a string flow and passes all others through in order.
 */
package cn.dorretix.android.module.mine.scene

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * 只接收除 tab_mine 外的事件
 */
internal fun Flow<String>.notTabMine(): Flow<String> {
    return filter { it != "tab_mine" }
}
