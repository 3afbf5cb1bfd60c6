/*
 * Serializable value of an appid, mini program path and origin appid.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class JumpProgramConfig(
    val appid: String = "",
    val miniProgramPath: String = "",
    val originAppid: String = ""
) : Serializable
