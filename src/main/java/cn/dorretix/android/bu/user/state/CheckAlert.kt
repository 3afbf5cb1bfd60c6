/*
 * Asks UserService.API for the alert status, toasts the error message on failure and logs an empty
 * success. On a non-empty success it writes the current user back through UserStore with isAlert
 * cleared.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.user.api.UserService

/** 查询提醒状态，成功后清除当前用户的提醒标记 */
suspend fun Action<UserState>.checkAlertIo() {
    val response = UserService.API.checkAlert()
    if (!response.success()) {
        Toaster.toast(response.error().message ?: "小海马迷路了～")
    } else {
        if (response.notEmpty()) {
            response.data()!!
            val mutation = store.mutation
            // Nothing is written when the state holds no user; the copy keeps every other field of
            // that user.
            mutation.state.user?.copy(isAlert = false)?.let { user -> with(UserStore) { mutation.update(user) } }
        } else {
            Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
    }
}
