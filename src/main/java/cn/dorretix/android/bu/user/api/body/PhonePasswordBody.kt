package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 校验手机号密码
 * </p>
 */
class PhonePasswordBody(
    val phone: String,
    val password: String,
): Serializable
