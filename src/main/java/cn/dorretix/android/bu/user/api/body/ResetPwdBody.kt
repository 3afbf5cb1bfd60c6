package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 重置密码请求实体
 * </p>
 */
class ResetPwdBody(
    val phone: String = "",
    val password: String = "",
    val captcha: String = "",
): Serializable
