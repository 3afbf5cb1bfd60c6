/*
 * Sends phone and password as one PhonePasswordBody to the BSC_API check and returns the call's
 * result.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.PhonePasswordBody

suspend fun checkPhonePasswordIo(phone: String, password: String) =
    UserService.BSC_API.checkPhonePassword(PhonePasswordBody (phone, password))
