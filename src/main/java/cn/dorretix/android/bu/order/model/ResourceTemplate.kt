/*
 * Serializable template id with its content list; both default to empty values.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class ResourceTemplate(
    val templateId: String = "",
    val templateContents: List<TemplateContent> = listOf(),
) : Serializable
