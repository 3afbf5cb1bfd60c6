package cn.dorretix.android.bu.nps.model

import java.io.Serializable

/**
 * @description :NPS题目数据模型
 */
data class Staff(
    val staffId: Long,
    val staffName: String?,
    val staffType: String?,
    val staffTypeName: String?,
    val score: Double = 0.0,
    val poi: Int = 0,
    val sort: Int = 0
) : Serializable
