/*
 * Password-reset body; every field defaults to an empty string.
 */
package cn.dorretix.login.api.requestBody

import java.io.Serializable

class ResetPwdBody(
    val phone: String = "",
    val password: String = "",
    val captcha: String = "",
) : Serializable
