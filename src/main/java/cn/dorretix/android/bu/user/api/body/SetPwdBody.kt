package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 设置密码请求实体
 * </p>
 */
class SetPwdBody(
    val password: String
): Serializable
