/*
 * Requests an SMS code by passing six request-body parts, including the captcha verification
 * fields, unchanged and in order to the login API, and returns its result.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.LoginService
import okhttp3.RequestBody

suspend fun pbcSendSmsCodeIo(
        typeBody: RequestBody,
        phoneBody: RequestBody,
        lotNumberBody: RequestBody,
        captchaOutputBody: RequestBody,
        passTokenBody: RequestBody,
        genTimeBody: RequestBody
) = LoginService.PBC_API.pbcSendSmsCode(
        typeBody, phoneBody, lotNumberBody, captchaOutputBody,
        passTokenBody, genTimeBody
)
