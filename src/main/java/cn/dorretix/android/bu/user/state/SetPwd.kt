/*
 * Sets a password by sending it in a body to the login API.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.bu.user.api.LoginService
import cn.dorretix.android.bu.user.api.body.SetPwdBody

suspend fun setPwdIo(pwd: String) =
        LoginService.API.setPwd(SetPwdBody(pwd))
