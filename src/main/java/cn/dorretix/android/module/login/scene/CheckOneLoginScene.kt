/*
 * Tries a one-tap login and falls back to StartLoginScene whenever it cannot be used or fails.
 * When the view is created, a loading modal stays up while OneLoginActor fetches pre-info. If that
 * pre-info is available, checkOneLogin starts the login; otherwise the scene switches to the
 * regular login flow. A successful login refreshes user info through UserStore, sends a bus event
 * and leaves the scene. Each path carries the "to_main" flag, and Statist records the button
 * clicks and login results.
 */
package cn.dorretix.android.module.login.scene

import android.os.Bundle
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginSceneCheckOneLoginBinding
import cn.dorretix.android.module.login.utils.OneLoginActor
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckOneLoginScene : BaseScene() {

    private val binding by viewBind<LoginSceneCheckOneLoginBinding>()

    private val userStore by storeViewModels(UserStore.SINGLETON)

    private val oneLoginActor by lazy { OneLoginActor(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag defaults to true when arguments or the key are absent. It chooses popToRoot
        // over pop after login, and it is forwarded to StartLoginScene.
        val toMain = arguments?.getBoolean("to_main", true) ?: true
        oneLoginActor.onChangeLoginModeClick = {
            changeLoginMode(toMain)
        }
        oneLoginActor.onLoginClick = {
            trackLoginButtonClick()
        }
        asyncScope.launch {
            modal.loading()
            oneLoginActor.getPreInfo()
            // After getPreInfo returns, the loading modal stays up for another 300 ms before it is
            // dismissed.
            delay(300)
            modal.dismiss()
            if (oneLoginActor.isGotPreInfo) {
                checkOneLogin(toMain)
            } else {
                changeLoginMode(toMain)
            }
        }
    }

    private fun checkOneLogin(toMain: Boolean) {
        // The callback leaves the scene on both outcomes: success leads to afterLogin, and failure
        // leads to StartLoginScene after a toast.
        oneLoginActor.login { success, failReason ->
            if (success) {
                trackLoginResult(true)
                asyncScope.launch { afterLogin(toMain) }
            } else {
                trackLoginResult(false, failReason)
                // A null or empty reason shows the generic failure string; any other reason is
                // shown as it is.
                if (failReason.isNullOrEmpty()) {
                    Toaster.toast(R.string.login_toast_login_fail)
                } else {
                    Toaster.toast(failReason)
                }
                changeLoginMode(toMain)
            }
        }
    }

    private suspend fun afterLogin(toMain: Boolean) {
        // This call is awaited before the "event_user_update" event is sent.
        with(UserStore) { userStore.action.getUserInfo(true) }
        BUS.send("event_user_update", "login")
        Toaster.toast(R.string.login_toast_one_login_success)
        delay(200)
        // Navigation is done on the main dispatcher, whatever dispatcher asyncScope runs on.
        withContext(Dispatchers.Main) {
            if (toMain) popToRoot() else pop()
        }
    }

    private fun changeLoginMode(toMain: Boolean) {
        // The replacement scene is pushed first and this scene is then removed, so it does not
        // stay in the stack beneath StartLoginScene.
        push(StartLoginScene::class.java, bundleOf("to_main" to toMain))
        navigator.remove(this)
    }

    private fun trackLoginButtonClick() {
        Statist.onEvent("loginButtonClick", arrayMapOf(
            "register_method" to "一键登录",
        ))
    }

    private fun trackLoginResult(success: Boolean, failReason: String? = null) {
        Statist.onEvent("loginResult", arrayMapOf(
            "register_method" to "一键登录",
            "is_success" to success,
        ).apply {
            // Success events never carry fail_reason, and neither do failures with a null or empty
            // reason.
            if (!failReason.isNullOrEmpty()) {
                put("fail_reason", failReason)
            }
        })
    }

}
