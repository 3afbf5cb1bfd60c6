/*
 * Serializable request payload carrying a phone number, a verification token and its type, with a
 * preset type value.
 */
package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

class SendSmsBody(
    val phone: String,
    val token: String,
    val tokenType: String,
    val type: String = "haimati_sms_code",
) : Serializable
