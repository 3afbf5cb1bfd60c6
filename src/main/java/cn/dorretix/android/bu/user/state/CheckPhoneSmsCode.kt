/*
 * Sends phone and SMS code as one PhoneSmsCodeBody to the BSC_API check and returns the call's
 * result.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.PhoneSmsCodeBody

suspend fun checkPhoneSmsCodeIo(phone: String, smsCode: String) =
    UserService.BSC_API.checkPhoneSmsCode(PhoneSmsCodeBody (phone, smsCode))
