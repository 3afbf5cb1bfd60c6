package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 一键登录请求体
 * </p>
 *
 */
class OneLoginBody(
    val processId: String?, // 一键登录流水号
    val token: String?, // 一键登录token
    val authCode: String?, // 授权码
    val platform: String = "himo_android", // 平台
): Serializable
