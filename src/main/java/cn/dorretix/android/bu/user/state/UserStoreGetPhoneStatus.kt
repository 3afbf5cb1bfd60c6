/*
 * Queries UserService.BSC_API for a phone number's account status and returns the raw Retrofit
 * response, leaving success checks to the caller.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.base.http.JavaMsg
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.model.PhoneStatus
import retrofit2.Response

/**
 * 根据手机号查询是否存在账号
 */
suspend fun getPhoneStatusIo(
    phone: String,
    type: Int
): Response<JavaMsg<PhoneStatus>> {
    return UserService.BSC_API.getPhoneStatus(
        phone,
        type
    )
}
