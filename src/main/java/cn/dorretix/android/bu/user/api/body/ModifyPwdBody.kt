package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 修改密码请求实体
 * </p>
 */
class ModifyPwdBody(
    val password: String = "",
    val passwordNew: String = ""
): Serializable
