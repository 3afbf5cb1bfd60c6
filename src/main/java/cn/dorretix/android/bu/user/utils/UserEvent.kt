/*
 * String keys for user events: one event name plus the login, logout and update action values.
 */
package cn.dorretix.android.bu.user.utils

object UserEvent {

    /**
     * 用户相关事件
     */
    const val EVENT_USER_UPDATE = "event_user_update"

    /**
     * 用户登入
     */
    const val USER_LOGIN = "login"

    /**
     * 用户登出
     */
    const val USER_LOGOUT = "logout"

    /**
     * 用户更新
     */
    const val USER_UPDATE = "update"
}
