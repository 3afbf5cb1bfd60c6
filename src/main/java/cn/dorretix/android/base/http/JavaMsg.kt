/*
 * Response envelope holding a success flag, an optional payload, and an error code and message.
 */
package cn.dorretix.android.base.http

import java.io.Serializable

class JavaMsg<M>(
    val success: Boolean,
    val msg: M?,
    val error_code: String?,
    val error_msg: String?
) : Serializable
