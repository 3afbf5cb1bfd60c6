package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * 验证码登录
 */
class CaptchaLoginBody(
    val phone: String, // 用户手机号
    val caption: String, // 验证码
    val brand: String = "mantu_app", // 品牌
): Serializable
