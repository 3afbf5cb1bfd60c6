/*
 * Serializable value of a jump module, native id and native type.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

data class JumpNativeConfig(
    val jumpModule: String = "",
    val jumpNativeId: Long = 0L,
    val jumpNativeType: String = ""
) : Serializable
