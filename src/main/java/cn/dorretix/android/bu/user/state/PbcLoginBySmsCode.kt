/*
 * Performs SMS-code login, and when the call succeeds with an access token, saves that token in
 * UserCertCask and then loads user info before returning the raw response.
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

suspend fun Action<UserState>.pbcLoginBySmsCodeIo(
        grantTypeBody: RequestBody,
        phoneBody: RequestBody,
        smsCodeBody: RequestBody
): Response<JavaMsg<PbcLoginSuccess>> {
    val response = LoginService.PBC_API.pbcLoginBySmsCode(grantTypeBody, phoneBody, smsCodeBody)
    if (response.javaSuccess()) {
        val token = response.javaData()?.access_token
        // A successful reply with no token leaves the stored token as it was and skips the
        // user-info load.
        if (null != token) {
            UserCertCask.token = token
            getUserInfoIo(true)
        }
    }
    // The response is returned whatever the outcome, so callers check success themselves.
    return response
}
