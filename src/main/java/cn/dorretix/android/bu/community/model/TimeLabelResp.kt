/*
 * Publish page configuration; every field has an empty default.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * 发布配置：时间标签、默认提示、规则说明图
 */
data class TimeLabelResp(
    val tagList: List<Tag> = emptyList(),
    // 默认提示内容
    val defaultTipsContent: String = "",
    val ruleExplainImgList: List<RuleExplainImg> = emptyList()
) : Serializable {
    /**
     * Wraps one rule image URL.
     */
    data class RuleExplainImg(val imgUrl: String = "") : Serializable
}
