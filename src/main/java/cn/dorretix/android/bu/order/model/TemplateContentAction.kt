/*
 * Describes an action by its string id, type and content, each defaulting to an empty string.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class TemplateContentAction(
        //动作id
        val id: String = "",
        // 动作类型
        val type: String = "",
        //内容
        val content: String = ""
) : Serializable
