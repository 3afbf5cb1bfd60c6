/*
 * Serializable payload holding a phone number together with a ticket and a random string.
 */
package cn.dorretix.android.bu.user.api.body

import java.io.Serializable

class VerifyTCaptchaBody(val phone: String, val ticket: String, val randStr: String) : Serializable
