/*
 * Asks the login API to send an SMS captcha to the phone, passing along the token and tokeType.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.LoginService
import cn.dorretix.android.bu.user.api.body.SendSmsBody

suspend fun sendSmSIo(phone: String, token: String, tokeType: String) =
        LoginService.API.sendSmsCaptcha(SendSmsBody(phone, token, tokeType))
