/*
 * Reacts to user-update strings from the bus: login reloads the order list and logout shows the
 * empty state.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

/**
 * 用户信息更新
 */
internal suspend fun OrderListScene.collectUserUpdate() {
    BUS.match<String>("event_user_update").collectLatest {
        // Any other string leaves the list unchanged.
        when (it) {
            "login" -> {
                binding.state.listLoad(listLoader, asyncScope)
            }
            "logout" -> {
                binding.state.showEmpty()
            }
        }
    }
}
