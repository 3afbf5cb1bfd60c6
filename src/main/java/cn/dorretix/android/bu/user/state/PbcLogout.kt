/*
 * Calls the logout endpoint, then clears local login state through the user store's mutation.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.bu.user.api.LoginService

suspend fun Action<UserState>.pbcLogoutIo() {
    LoginService.PBC_API.pbcLogout()
    with(UserStore) { store.mutation.logout() }
}
