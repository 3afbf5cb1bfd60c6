/*
 * Request body holding password and passwordNew for UserService.resetPwd.
 */
package cn.dorretix.mine.api.requestBody

import java.io.Serializable

class ResetPwdBody(
    val password: String,
    val passwordNew: String
) : Serializable
