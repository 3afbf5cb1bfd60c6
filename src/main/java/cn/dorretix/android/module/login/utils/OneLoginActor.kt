/*
 * Gives callers a one-tap login object with two settable click hooks whose other calls never
 * succeed: getPreInfo leaves isGotPreInfo false and login calls back at once with false and no
 * reason.
 */
package cn.dorretix.android.module.login.utils

import cn.dorretix.android.base.ui.scene.BaseScene

/**
 * Stand-in for the carrier one-tap sign-in, an outside service that is not in this build. It
 * reports one-tap as unavailable, so the callers take their own path to SMS login.
 */
class OneLoginActor(scene: BaseScene) {

    var onChangeLoginModeClick: (() -> Unit)? = null
    var onLoginClick: (() -> Unit)? = null

    /** Whether the carrier has given this device's number ahead of login; never without it. */
    var isGotPreInfo = false
        private set

    /** Asks the carrier for this device's number ahead of login; none is available. */
    fun getPreInfo() {
        isGotPreInfo = false
    }

    /** One-tap login; without the carrier service it fails with no reason of its own. */
    fun login(callback: (success: Boolean, failReason: String?) -> Unit) {
        // The callback runs before login returns, not later on another thread.
        callback(false, null)
    }
}
