package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 手机号申诉
 * </p>
 *
 */
class PhoneAppealBody(
    val oldPhone: String, // 旧手机号
    val newPhone: String, // 新手机号
    val reviewMaterial: ReviewMaterial, // 审核材料
): Serializable
