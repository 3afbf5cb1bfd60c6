package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 校验手机短信验证码
 * </p>
 */
class PhoneSmsCodeBody(
    val phone: String,
    val code: String, // 验证码
): Serializable
