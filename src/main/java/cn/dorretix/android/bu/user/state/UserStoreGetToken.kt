/*
 * Fetches an app token from LoginService.API using the stored umengToken and saves it in
 * UserCertCask; a failed call shows the error message as a toast, with a fallback text when it is
 * null, and keeps the old token.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.LoginService

/**
 * app token获取接口
 */
suspend fun getTokenIo() {
    LoginService.API.getToken(UserCertCask.umengToken).run {
        if (!success()) {
            Toaster.toast(error().message ?: "小海马迷路了～")
            return
        }
        // A successful but empty response only logs, so the previous token stays in place.
        if (notEmpty()) {
            UserCertCask.token = data()!!
        } else {
            Logger.d("resp of ${String::class.java} is empty!")
        }
    }
}
