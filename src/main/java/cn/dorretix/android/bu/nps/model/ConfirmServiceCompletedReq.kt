package cn.dorretix.android.bu.nps.model

import java.io.Serializable

/**
 * @description :确认服务完成请求模型
 */
data class ConfirmServiceCompletedReq(
    val orderNum: String,
    val isJoinShare: Int,
) : Serializable
