/*
 * Asks the shared UserStore action to reload user info, passing false.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getUserInfo

suspend fun refreshUserInfo() {
  UserStore.SINGLETON.action.getUserInfo(false)
}
