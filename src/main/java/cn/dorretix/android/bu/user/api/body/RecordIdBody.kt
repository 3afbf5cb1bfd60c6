package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

/**
 * <p>
 * 记录ID列表
 * </p>
 *
 */
class RecordIdBody(
    val recordIds: List<Long>
): Serializable
