package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 个性化设置状态请求体
 * </p>
 *
 */
class IndividuationStatusBody(
    val status: Boolean // 开关状态
): Serializable
