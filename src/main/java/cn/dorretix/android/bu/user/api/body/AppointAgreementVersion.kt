package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 预约协议版本
 * </p>
 */
class AppointAgreementVersion(
    val protocolVersion: Int
): Serializable
