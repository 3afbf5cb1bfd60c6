package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.bu.user.api.LoginService

/**
 * Clears local login state once the server logout call returns.
 */
suspend fun Action<UserState>.pbcLogout() {
    LoginService.PBC_API.pbcLogout()
    // If the server call throws, this line is never reached and local state stays logged in.
    UserStore.logout(store.mutation)
}
