/*
 * Caches the V1 config body in ConfigCask only when the HTTP call succeeded and the body is
 * non-null.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.bu.user.api.LoginService

suspend fun UserStore.Companion.getConfigV1Io() {
    LoginService.API.getConfigV1().apply {
        if (isSuccessful){
            body()?.let { ConfigCask.configV1 = it }
        }
    }
}
