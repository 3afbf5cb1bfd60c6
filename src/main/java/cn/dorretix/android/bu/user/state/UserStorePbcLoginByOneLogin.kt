/*
 * Performs a one-click login with four request bodies via LoginService.PBC_API and returns the
 * response unchanged. On success it stores the access token, but unlike the password login it does
 * not load user info afterwards.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.JavaMsg
import cn.dorretix.android.base.http.javaData
import cn.dorretix.android.base.http.javaSuccess
import cn.dorretix.android.bu.user.api.LoginService
import cn.dorretix.android.bu.user.model.PbcLoginSuccess
import okhttp3.RequestBody
import retrofit2.Response

/**
 * 一键登录登录
 */
suspend fun pbcLoginByOneLoginIo(
    grantTypeBody: RequestBody,
    processIdBody: RequestBody,
    oneloginTokenBody: RequestBody,
    authCodeBody: RequestBody
): Response<JavaMsg<PbcLoginSuccess>> {
    return LoginService.PBC_API.pbcLoginByOneLogin(
        grantTypeBody,
        processIdBody,
        oneloginTokenBody,
        authCodeBody
    ).apply {
        if (javaSuccess()) {
            // A null body or access_token keeps the stored token; the elvis return only leaves
            // apply, not the function.
            UserCertCask.token = javaData<PbcLoginSuccess>()?.access_token ?: return@apply
        }
    }
}
