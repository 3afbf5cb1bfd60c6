/*
 * Serializable user profile value whose every field has a default, so it can be built with no
 * arguments.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class UserInfoBean(
    val headSculpture: String = "",
    val sex: String = "",
    val userId: Long = 0,
    val userLevel: String = "",
    val userName: String = ""
) : Serializable
