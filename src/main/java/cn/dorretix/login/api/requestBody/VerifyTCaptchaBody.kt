/*
 * Body for verifyTCaptcha, carrying the phone, ticket and randStr values.
 */
package cn.dorretix.login.api.requestBody

import java.io.Serializable

class VerifyTCaptchaBody(
    val phone: String,
    val ticket: String,
    val randStr: String,
) : Serializable
