package cn.dorretix.android.bu.nps.model

import java.io.Serializable

/**
 * @description :灰度诊断接口返回数据模型
 */
data class GreyOrderResp(
    val hitGrayRuleType: Int,
    val hitGrayRuleActionType: Int,
) : Serializable
