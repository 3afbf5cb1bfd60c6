/*
 * Sends the phone, new password and captcha in one body to the login API's reset call.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.LoginService
import cn.dorretix.android.bu.user.api.body.ResetPwdBody

suspend fun resetPwdIo(phone: String, newPwd: String, captcha: String) =
        LoginService.API.resetPwd(ResetPwdBody(phone, newPwd, captcha))
