/*
 * Lets the user attach a phone number and request an SMS code for it, keeping the sign-in details
 * passed in through the arguments. Each edit to the phone or code field updates the stored text,
 * and those values decide whether the confirm button is enabled. Tapping send starts a GeeTest
 * check, but only for a number that matches REGEX_PHONE. When the check reports a token and
 * challenge, the actor's callback sends the SMS and runs a RespProcessor's callbacks by hand. A
 * successful send starts the resend countdown, which keeps the send button disabled.
 */
package cn.dorretix.android.module.login.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginSceneBindPhoneBinding
import cn.dorretix.android.service.geetest.GeeTestActor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class BindPhoneScene : BaseScene() {

    companion object {
        /**
         * Starting value for the countdown. tick() decrements before it shows the value, so the
         * label first reads 60.
         */
        const val MAX_SECONDS = 61
    }

    private var toMain = false
    private val binding: LoginSceneBindPhoneBinding by viewBind()
    private val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)
    override val titleRes = R.string.login_title_bind_phone

    /**
     * Seconds left in the resend countdown. It is reset to MAX_SECONDS after each run, so the next
     * send starts from the top.
     */
    private var tick = MAX_SECONDS
    private var captcha = ""
    private var phone = ""

    /**
     * Created on first use, which is the first setPhone call made from the phone field's watcher.
     */
    private val geeTestActor: GeeTestActor by lazy {
        GeeTestActor(
            this,
            onValidated = { _, _, _, _ -> },
            isNeedPHPValidate = true,
            onPHPValidated = { token, challenge ->
                val processor = RespProcessor<Void>().apply {
                    onStart {
                        modal.loading()
                    }
                    onEnd {
                        modal.dismiss()
                    }
                    onError {
                        Toaster.toast(it.message.toString())
                    }
                    // tick() suspends inside this callback for the whole countdown, and onEnd only
                    // runs after it returns. The loading modal is therefore dismissed here
                    // straight away.
                    onResp {
                        modal.dismiss()
                        Toaster.toast(R.string.login_toast_has_send_code)
                        tick()
                    }
                }
                processor.onStart?.invoke()
                val response = UserStore.sendSmS(phone, token, challenge)
                processor.apiError = processor.parseError(response)
                if (!response.success()) {
                    // The callbacks run in a fixed order: start, then either error or response
                    // followed by data, then end.
                    processor.onError?.invoke(processor.apiError)
                } else {
                    processor.onResp?.invoke(response)
                    response.data()?.let { processor.onData?.invoke(it) }
                }
                processor.onEnd?.invoke()
            }
        )
    }
    private var openId = ""
    private var accessToken = ""
    private var headImg = ""

    /**
     * Keeps the scene's number and the GeeTest actor's number the same, so the check and the SMS
     * use what is in the field.
     */
    private fun setPhone(value: String) {
        phone = value
        geeTestActor.phone = value
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys that are missing fall back to empty strings, and to_main falls back to true.
        arguments?.run {
            openId = getString("open_id", "")
            accessToken = getString("access_token", "")
            headImg = getString("head_img", "")
            toMain = getBoolean("to_main", true)
        }
    }

    override fun initView() = binding.apply {
        etPhone.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    text: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // A null Editable counts as an empty number. The confirm button is checked again
                // after every edit.
                override fun afterTextChanged(text: Editable?) {
                    text?.run {
                        setPhone(toString())
                    } ?: setPhone("")
                    btnConfirmEnable(this@apply)
                }
            })
        }
        etCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                captcha = s?.toString() ?: ""
                btnConfirmEnable(this@apply)
            }
        })
        // The SMS itself is sent from the actor's onPHPValidated callback, not from this click
        // handler.
        btnSendCode.setOnClickListener {
            if (REGEX_PHONE.matches(phone)) {
                //发送验证码
                geeTestActor.startVerify()
            } else {
                Toaster.toast(R.string.login_toast_phone_not_match)
            }
        }
    }


    private fun btnConfirmEnable(binding: LoginSceneBindPhoneBinding) {
        // Example: a valid number with a five-character code leaves the button disabled, and
        // typing the sixth character enables it.
        binding.btnConfirm.isEnabled = REGEX_PHONE.matches(phone) && captcha.length == 6
    }

    //发送验证码的倒计时逻辑
    private suspend fun tick() {
        coroutineScope {
            // Each pass waits one second, then decrements and shows the new value. Starting from
            // 61, the label counts 60 down to 0. One more pass reaches -1 and ends the loop, so
            // the button comes back about a second after 0 appears.
            if (tick >= 0) {
                do {
                    delay(1000L)
                    tick--
                    binding.btnSendCode.run {
                        text = resString(
                            R.string.login_format_tick_find_pwd,
                            tick
                        )
                        isEnabled = false
                        alpha = .6f
                    }
                } while (tick >= 0)
            }
            binding.btnSendCode.run {
                text = resString(R.string.login_text_resend_code)
                isEnabled = true
                alpha = 1f
            }
            // Resetting here lets a later successful send count down again.
            tick = MAX_SECONDS
        }
    }

}
