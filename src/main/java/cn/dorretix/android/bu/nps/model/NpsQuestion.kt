package cn.dorretix.android.bu.nps.model

import java.io.Serializable

/**
 * @description :NPS问题数据模型
 */
data class NpsQuestion(
    val type: String = "",
    val staffTypeMap: Map<String, String> = emptyMap(),
    val questions: List<Staff> = emptyList(),
    val firstWatchFinishType: String = "",
    val isShare: Boolean = false,//是否可以共享
) : Serializable
