/*
 * Body for sendSmsCaptcha, pairing the phone with a token.
 */
package cn.dorretix.login.api.requestBody

import java.io.Serializable

class SendSmsBody(val phone: String, val token: String) : Serializable
