package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 更换手机号
 * </p>
 */
class ChangePhoneBody(
    val oldPhone: String, // 旧手机号
    val newPhone: String, // 新手机号
    val code: String,    // 验证码
    val type: Int,
): Serializable
