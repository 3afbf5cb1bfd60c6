/*
 * Wraps a list of text strings in a single content field.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class IdentifyTextBody(
    val content: List<String>
) : Serializable
