/*
 * Serializable value pairing a verification token string with its token type.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class AdaptVerificationToken(val token: String, val tokenType: String) : Serializable
