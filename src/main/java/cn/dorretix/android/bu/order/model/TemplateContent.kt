/*
 * Holds one indexed text value with its required TemplateContentAction.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class TemplateContent(
        // 排序
        val index: Long = 0,
        // 内容
        val value: String = "",
        val action: TemplateContentAction
) : Serializable
