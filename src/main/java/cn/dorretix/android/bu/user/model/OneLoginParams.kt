/*
 * Pairs a login token with its token type as a serializable value.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class OneLoginParams(
    val token: String = "",
    val tokenType: String = ""
) : Serializable
