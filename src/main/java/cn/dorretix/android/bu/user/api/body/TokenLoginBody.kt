/*
 * Serializable payload pairing a nullable token and token type with a preset brand value.
 */
package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

class TokenLoginBody(
    val token: String?,
    val tokenType: String?,
    val brand: String = "mantu_app"
) : Serializable
