/*
 * Triggers the user store action that fetches usable coupons, and returns nothing to the caller.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getUsableCoupons

/**
 * 返回成功之后 获取可用券列表
 */
internal class LoadUsableCoupons {

    suspend operator fun invoke() {
        UserStore.SINGLETON.action.getUsableCoupons()
    }
}
