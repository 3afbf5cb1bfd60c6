/*
 * Sends the old and new passwords in one body to the user API's reset call.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.ModifyPwdBody

suspend fun resetPwdIo(oldPwd: String, newPwd: String) =
        UserService.API.resetPwd(ModifyPwdBody(oldPwd, newPwd))
