package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 验证请求体
 * </p>
 */
class AdaptVerificationBody(
    val phone: String,
    val lotNumber: String,
    val captchaOutput: String,
    val passToken: String,
    val genTime: String,
    val platform: String = "himo_client_app"
): Serializable
