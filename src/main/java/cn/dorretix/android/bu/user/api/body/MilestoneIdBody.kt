package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 里程碑ID
 * </p>
 *
 */
class MilestoneIdBody(
    val id: Long // 里程碑id
): Serializable
