package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 滑动验证请求体
 * </p>
 *
 */
class GeeTestValidateBody(
    val geeTestChallenge: String?,
    val geeTestValidate: String?,
    val geeTestSecCode: String?,
    val phone: String?
): Serializable
