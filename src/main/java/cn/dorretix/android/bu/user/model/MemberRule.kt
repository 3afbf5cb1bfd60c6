/*
 * Serializable rule holding an optional member level with its exp and consumeNum values.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class MemberRule(
    val level: MemberLevel? = null,
    val exp: Int = 0,
    val consumeNum: Int = 0
) : Serializable
