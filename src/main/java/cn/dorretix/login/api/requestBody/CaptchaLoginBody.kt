/*
 * JSON body for captcha login; brand has the same default as LoginService's brand query parameter.
 */
package cn.dorretix.login.api.requestBody

import java.io.Serializable

class CaptchaLoginBody(val phone: String, val caption: String, val brand: String = "mantu_app") :
    Serializable
