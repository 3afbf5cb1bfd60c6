package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.ChangePhoneBody

/**
 * 修改绑定的手机号
 */
suspend fun changePhoneToNewIo(oldPhone: String, newPhone: String, code: String, type: Int) =
    UserService.BSC_API.changePhoneToNew(ChangePhoneBody(oldPhone, newPhone, code, type))
