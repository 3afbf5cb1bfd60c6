/*
 * Fetches version data for an app key from PBC_API and caches the first element of the body's msg
 * in AppVersionCask.appVersion. A failed response shows its error message in a toast, or a fixed
 * fallback text when there is none, and an empty response is only logged.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.AppVersionCask
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.LoginService

suspend fun UserStore.Companion.findVersionByAppKeyIo(appKey: String) {
    val resp = LoginService.PBC_API.findVersionByAppKey(appKey)
    if (!resp.success()) {
        Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
    } else if (resp.notEmpty()) {
        resp.data()!!.apply {
            if (resp.isSuccessful) resp.body()?.msg?.let {
                // An empty msg leaves the cached version as it was.
                it.firstOrNull()?.let { vs -> AppVersionCask.appVersion = vs }
            }
        }
    } else {
        Logger.d("resp of ${List::class.java} is empty!")
    }
}
