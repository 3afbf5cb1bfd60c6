/*
 * Logs in with phone and password through LoginService.PBC_API; on success it stores the access
 * token in UserCertCask and then loads user info on the login path, so the store and tracking ids
 * are set before the response reaches the caller.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.JavaMsg
import cn.dorretix.android.base.http.javaData
import cn.dorretix.android.base.http.javaSuccess
import cn.dorretix.android.bu.user.api.LoginService
import cn.dorretix.android.bu.user.model.PbcLoginSuccess
import okhttp3.RequestBody
import retrofit2.Response

/**
 * 登录
 */
suspend fun Action<UserState>.pbcLoginByPasswordIo(
    grantTypeBody: RequestBody,
    phoneBody: RequestBody,
    passwordBody: RequestBody
): Response<JavaMsg<PbcLoginSuccess>> {
    return LoginService.PBC_API.pbcLoginByPassword(
        grantTypeBody,
        phoneBody,
        passwordBody
    ).apply {
        if (javaSuccess()) {
            UserCertCask.token = javaData<PbcLoginSuccess>()?.access_token ?: return@apply
            // Skipped when access_token is null, because the elvis return leaves apply before this
            // call.
            this@pbcLoginByPasswordIo.getUserInfoIo(true)
        }
    }
}
