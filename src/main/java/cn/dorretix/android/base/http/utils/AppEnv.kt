/*
 * Holds the app key and secret for the build environment and encodes them as a Basic credential.
 * initEnv must run before authorizationBasic, or the encoding uses whatever the fields held
 * before.
 */
package cn.dorretix.android.base.http.utils

import android.util.Base64

/**
 * App 环境配置
 */
object AppEnv {

    // 当前构建环境
    private const val DOMAIN = "product"

    var APP_KEY:String = ""
    var APP_SECRET:String = ""

    /**
     * 初始化环境
     */
    fun initEnv() {
        APP_KEY = getAppKey()
        APP_SECRET = getAppSecret()
    }

    private fun getAppKey(): String {
        // DOMAIN is a compile-time constant, so a given build uses only the matching branch.
        return when (DOMAIN) {
            "product" -> "APP_KEY_PRODUCT_PLACEHOLDER"
            "pre" -> "APP_KEY_PRE_PLACEHOLDER"
            else -> "APP_KEY_DEV_PLACEHOLDER"
        }
    }

    private fun getAppSecret(): String {
        return when (DOMAIN) {
            "product" -> "APP_SECRET_PRODUCT_PLACEHOLDER"
            "pre" -> "APP_SECRET_PRE_PLACEHOLDER"
            else -> "APP_SECRET_DEV_PLACEHOLDER"
        }
    }

    /**
     * 将 APP_KEY:APP_SECRET 拼接后进行 Base64 编码成字符串
     */
    fun authorizationBasic(): String {
        val encode = Base64.encode(
            "$APP_KEY:$APP_SECRET".toByteArray(),
            Base64.DEFAULT,
        )
        // Base64.DEFAULT wraps lines and appends a newline, so the returned string ends with a
        // line break.
        return String(encode)
    }
}
