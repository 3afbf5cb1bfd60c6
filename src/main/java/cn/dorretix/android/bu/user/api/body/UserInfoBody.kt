/*
 * Serializable payload of optional profile fields; every field defaults to null, so a caller can
 * fill in just the ones it has.
 */
package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

class UserInfoBody(
    val name: String? = null,
    val headSculpture: String? = null,
    val birth: String? = null,
    val sex: String? = null,
    val positionId: Long? = null,
    val cityId: Long? = null,
    val email: String? = null
) : Serializable
