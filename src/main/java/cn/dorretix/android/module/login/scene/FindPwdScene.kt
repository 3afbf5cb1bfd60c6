/*
 * Runs the forgot-password screen: the user enters a phone number, an SMS code and a new password,
 * and the confirm button is enabled only while all three pass the checks in updateConfirmEnabled.
 * Each text watcher copies its field into phone, captcha or newPwd, and the later requests read
 * those fields. Sending a code first checks the phone against REGEX_PHONE and then starts the
 * GeeTest check. The callback that receives validate and seccode requests the SMS, and on a
 * response runs tick to count down the send button. Confirm calls UserStore.resetPwd and leaves
 * the scene after a success.
 */
package cn.dorretix.android.module.login.scene

import android.text.InputType
import androidx.core.widget.addTextChangedListener
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginSceneFindPwdBinding
import cn.dorretix.android.service.geetest.GeeTestActor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 忘记密码
 */
class FindPwdScene : BaseScene() {

    private val binding by viewBind { inflater, container, _ ->
        LoginSceneFindPwdBinding.inflate(inflater, container, false)
    }

    private val userStore by StoreViewModel(this, UserStore.SINGLETON)
    override val titleRes = R.string.login_title_find_pwd

    /**
     * Countdown state read and changed by tick, and put back to MAX_SECONDS when a countdown ends.
     */
    private var tick = MAX_SECONDS
    private var phone = ""
    private var newPwd = ""
    private var captcha = ""

    private val geeTestActor by lazy {
        GeeTestActor(this, { _, _, _, _ -> }, true, { validate, seccode ->
            RespProcessor<Void>().apply {
                onStart { modal.loading() }
                onEnd { modal.dismiss() }
                onResp {
                    modal.dismiss()
                    Toaster.toast(R.string.login_toast_has_send_code)
                    // tick suspends for the whole countdown, so this handler keeps running until
                    // the send button is re-enabled.
                    tick()
                }
            }.request {
                UserStore.sendSmS(phone, validate, seccode)
            }
        })
    }

    private fun setPhone(value: String) {
        phone = value
        // Keeps the verifier's phone in step with the typed number. The first call also creates
        // geeTestActor, because it is lazy.
        geeTestActor.phone = value
    }

    override fun initView() = binding.apply {
        etPhone.addTextChangedListener {
            setPhone(it?.toString().orEmpty())
            updateConfirmEnabled()
        }
        etCaptcha.addTextChangedListener {
            captcha = it?.toString().orEmpty()
            updateConfirmEnabled()
        }
        etNewPwd.addTextChangedListener {
            newPwd = it?.toString().orEmpty()
            updateConfirmEnabled()
        }
        ibCheckPwd.setOnClickListener {
            // toggles the new password between hidden and visible
            when (etNewPwd.inputType) {
                // Only these two exact inputType values are handled, and any other value leaves
                // the field as it is. Setting the selection puts the cursor back at the end of the
                // text after the type changes.
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    etNewPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    etNewPwd.setSelection(etNewPwd.text.length)
                    ibCheckPwd.isSelected = true
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    etNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    etNewPwd.setSelection(etNewPwd.text.length)
                    ibCheckPwd.isSelected = false
                }
            }
        }
        btnSendCode.setOnClickListener {
            if (phone.matches(REGEX_PHONE)) {
                geeTestActor.startVerify()
            } else {
                Toaster.toast(R.string.login_toast_phone_not_match)
            }
        }
        btnConfirm.setOnClickListener {
            asyncScope.launch {
                modal.loading(null)
                val resp = UserStore.resetPwd(phone, newPwd, captcha)
                if (resp.success()) {
                    modal.success(R.string.login_toast_reset_pwd_success)
                    // The short pause leaves the success message on screen before pop closes the
                    // scene.
                    delay(200)
                    pop()
                }
                // Also reached when the reset fails, so the loading modal is closed in both cases.
                modal.dismiss()
            }
        }
    }

    private fun LoginSceneFindPwdBinding.updateConfirmEnabled() {
        // For example, a matching phone with captcha "123456" and newPwd "abc12" stays disabled,
        // because the password has 5 characters and at least 6 are needed.
        btnConfirm.isEnabled = phone.matches(REGEX_PHONE) && captcha.length == 6 && newPwd.length >= 6
    }

    /**
     * Starting from 61, it waits one second and then, once per second, shows 60, 59, down to 0
     * with the button dimmed and disabled. After 0 the loop stops, and the button is restored and
     * the counter reset.
     */
    private suspend fun tick() = coroutineScope {
        if (tick >= 0) {
            delay(1000)
            while (true) {
                tick--
                binding.btnSendCode.run {
                    text = resString(R.string.login_format_tick_find_pwd, tick)
                    isEnabled = false
                    alpha = 0.6f
                }
                if (tick >= 0) delay(1000) else break
            }
        }
        binding.btnSendCode.run {
            text = resString(R.string.login_text_resend_code)
            isEnabled = true
            alpha = 1f
        }
        tick = MAX_SECONDS
    }

    companion object {

        /**
         * Starting value of tick. The visible countdown runs from 60 to 0.
         */
        const val MAX_SECONDS = 61
    }
}
