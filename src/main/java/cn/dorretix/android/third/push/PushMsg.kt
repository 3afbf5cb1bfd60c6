/*
 * Serializable push payload that holds nullable type and params strings.
 */
package cn.dorretix.android.third.push

import java.io.Serializable

data class PushMsg(
    val type: String?,
    val params: String?
) : Serializable
