/*
 * Serializable pair of token and host strings, each defaulting to empty.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class QiniuToken(
    val token: String = "",
    val host: String = ""
) : Serializable {
}
