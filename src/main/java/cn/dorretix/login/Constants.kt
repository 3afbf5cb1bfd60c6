/*
 * Constant keys and limits shared across the login screens.
 */
package cn.dorretix.login

object Constants {
    const val RESENT_CAPTCHA_TIME = 60L
    const val EVENT_LOGIN_SUCCESS = "event_login_success"
    /**
     * Eleven digits, a leading 1 then 2–9; only matches() rejects longer strings.
     */
    val PHONE_REGEX = "1[2-9][0-9]{9}".toRegex()
    const val EXTRA_PHONE = "extra_phone"
    const val EXTRA_CAPTCHA_TOKEN = "extra_captcha_token"
    const val EXTRA_ACCESS_TOKEN = "extra_access_token"
    const val EXTRA_OPEN_ID = "extra_open_id"
    const val EXTRA_HEAD_IMG = "extra_head_img"
}
