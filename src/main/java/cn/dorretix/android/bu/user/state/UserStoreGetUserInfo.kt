/*
 * Loads the current user from UserService.API and writes it into the user store through its
 * mutation, as a plain update or as a login. A failed call toasts the error and an empty body only
 * logs; both return before the store is touched. On the login path the user id also goes to crash
 * reporting and analytics.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.AppCrashReportManager
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.model.User
import cn.dorretix.android.third.statistic.Statist

/**
 * 获取用户信息；登录时同时设置统计与崩溃上报的用户标识
 */
suspend fun Action<UserState>.getUserInfoIo(isFromLogin: Boolean) {
    UserService.API.getUserInfo().run {
        if (!success()) {
            Toaster.toast(error().message ?: "小海马迷路了～")
            return
        }
        if (!notEmpty()) {
            Logger.d("resp of ${User::class.java} is empty!")
            return
        }
        val user: User = data()!!
        val mutation = this@getUserInfoIo.store.mutation
        if (!isFromLogin) {
            with(UserStore) { mutation.update(user) }
        } else {
            with(UserStore) { mutation.login(user) }
            AppCrashReportManager.setAppAnalyticsUserIdentifier(user.userId.toString())
            AppCrashReportManager.setAppCrashReportIdentifier(user.userId.toString())
            // Statistics login is sent only for a positive id, while the crash-report identifiers
            // above are set for any id, including zero.
            if (user.userId > 0L) {
                Statist.onUserLogin(user.userId.toString())
            }

        }
    }
}
