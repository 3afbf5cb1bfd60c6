/*
 * Image and text pair held in ConfigTipResp.jumpContent; both fields default to empty strings.
 */
package cn.dorretix.android.bu.config.model

import java.io.Serializable

data class JumpContent(
    val img: String = "",
    val content: String = ""
) : Serializable
