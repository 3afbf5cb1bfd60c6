/*
 * Runs the SMS-code login step. It reads the phone number and the to_main flag from the scene
 * arguments, shows the number in a colored hint and starts a resend countdown. Resend goes through
 * a GeeTest check, and when that check passes its callback asks the server for a new SMS and
 * restarts the countdown. Once six characters are entered it calls the SMS login API, records the
 * result in statistics, and then either leaves the login flow or pushes SetPwdScene. The tick
 * field is shared by the countdown and the resend button label, and it is reset to MAX_SECONDS at
 * the end of each run.
 */
package cn.dorretix.android.module.login.scene

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.collection.arrayMapOf
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.PbcLoginSuccess
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginSceneVerifyCodeBinding
import cn.dorretix.android.module.login.utils.Constant
import cn.dorretix.android.service.geetest.GeeTestActor
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.ktx.postDelayed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyCodeScene : BaseScene() {
    override val titleRes = R.string.login_title_start_login

    private val binding: LoginSceneVerifyCodeBinding by viewBind {
        inflater, container, _ ->
        LoginSceneVerifyCodeBinding.inflate(inflater, container, false)
    }

    private val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    /**
     * Assigning phone also copies it into geeTestActor, so the first assignment forces the lazy
     * actor to be built.
     */
    private var phone: String = ""
        set(value) {
            field = value
            geeTestActor.phone = value
        }

    private var toMain = false
    /**
     * Seconds left on the resend countdown. It goes below zero only briefly, just before the
     * countdown resets it.
     */
    private var tick: Int = MAX_SECONDS

    companion object {
        /**
         * With 61, initView first shows 61. tick() then waits one second and shows 60 down to 0,
         * each for one second, and enables resend when the count reaches -1, about 62 seconds in.
         */
        const val MAX_SECONDS = 61
    }

    private val geeTestActor: GeeTestActor by lazy {
        // The second argument runs after a passed GeeTest check and receives code, challenge,
        // validate and userId, which are forwarded with the phone to pbcSendSmsCode. The trailing
        // lambda ignores both of its arguments.
        GeeTestActor(
            this,
            { code, challenge, validate, userId ->
                //向服务端发送短信请求
                val callback = RespProcessor<Boolean>()
                callback.onStart {
                    modal.loading(R.string.login_title_start_login)
                }
                callback.onEnd {
                    modal.dismiss()
                }
                callback.onData {
                    modal.dismiss()
                    Toaster.toast(R.string.login_toast_has_send_code)
                    // The previous countdown run left tick at MAX_SECONDS, so this call starts a
                    // full countdown again.
                    tick()

                }
                callback.onError {
                    Toaster.toast(it.message.toString())
                }
                callback.requestJavaApi {
                    with(UserStore) { userStore.action.pbcSendSmsCode(phone, code, challenge, validate, userId) }
                }
            },
            false
        ) { _, _ -> }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            phone = it.getString("phone", "")
            // If the to_main argument is absent, the default is true, so a successful login pops
            // to the root.
            toMain = it.getBoolean("to_main", true)

            binding.tvTipPhone.text = SpannableStringBuilder(resString(R.string.login_text_verify_code_phone)).apply {
                val span = ForegroundColorSpan(resColor(R.color.base_theme_green))
                // The start offset is taken before appending, so only the appended country code
                // and phone are colored, not the prefix text.
                val start = this.length
                this.append("（+86）$phone")
                this.setSpan(span, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // A missing arguments bundle or a blank phone closes the scene.
        if (phone.isBlank()) {
            pop()
        }

        asyncScope.launch {
            tick()
        }
    }

    private suspend fun tick() = coroutineScope {
        // If tick is already negative, the button is re-enabled and tick is reset at once, without
        // waiting.
        if (tick < 0) {
            binding.btnResend.text = resString(R.string.login_text_resend_code)
            binding.btnResend.isEnabled = true
            tick = MAX_SECONDS
            return@coroutineScope
        }

        delay(1000)

        while (true) {
            // The count is decremented before the label is updated, so the first value shown after
            // the delay is MAX_SECONDS minus one.
            tick--
            binding.btnResend.text = resString(R.string.login_format_resend_code, tick)
            binding.btnResend.isEnabled = false

            if (tick < 0) {
                binding.btnResend.text = resString(R.string.login_text_resend_code)
                binding.btnResend.isEnabled = true
                tick = MAX_SECONDS
                return@coroutineScope
            }

            delay(1000)
        }
    }

    override fun initView() = binding.apply {
        btnResend.text = resString(R.string.login_format_resend_code, tick)
        btnResend.setOnClickListener {
            geeTestActor.startVerify()
        }

        // focus the first code box once the view is laid out
        postDelayed({
            codes.focusInEdit(0)
        }, 200)
        // This handler runs on every text change, and login is attempted only when exactly six
        // characters are present.
        codes.onTextChange = { str, _ ->
            if (str?.length == 6) {
                asyncScope.launch {
                    //收到短信，首先走登录接口
                    val msgCallback = RespProcessor<PbcLoginSuccess>()
                    msgCallback.onStart {
                        modal.loading(R.string.login_toast_logging_in)
                    }
                    msgCallback.onEnd {
                        modal.dismiss()
                    }
                    msgCallback.onData {
                        //登录完成，上报
                        trackLoginResult(true)

                        // The check is != false, so a null user or a null hasPassword counts as an
                        // existing account. Only an explicit false pushes SetPwdScene.
                        if (UserCask.user?.hasPassword != false) {
                            //但是已经有密码了，代表不是新用户
                            Toaster.toast(R.string.login_toast_login_success)

                            asyncScope.launch {
                                //延迟pop
                                delay(200)
                                // When toMain is false, every scene recorded in
                                // Constant.loginScenes is removed from the navigator and the list
                                // is cleared before this scene pops, so none of them stay on the
                                // stack.
                                if (toMain) {
                                    this@VerifyCodeScene.popToRoot()
                                } else {
                                    Constant.loginScenes.forEach {
                                        this@VerifyCodeScene.navigator.remove(it)
                                    }
                                    Constant.loginScenes.clear()
                                    this@VerifyCodeScene.pop()
                                }

                                // The user-update event is sent in both branches, after the
                                // navigation calls and the 200 ms delay.
                                BUS.send("event_user_update", "login")
                            }
                        } else {
                            push(SetPwdScene::class.java)
                        }
                    }
                    msgCallback.onError {
                        Toaster.toast(it.message.toString())
                        trackLoginResult(false, it.message)
                    }
                    msgCallback.requestJavaApi {
                        with(UserStore) { userStore.action.pbcLoginBySmsCode(phone, str) }
                    }
                }
            }
        }
    }

    private fun trackLoginResult(isSuccess: Boolean, failReason: String? = null) {
        Statist.onEvent("loginResult", arrayMapOf<String, Any?>(
                "register_method" to "验证码",
                "is_success" to isSuccess
        ).also {
            // fail_reason is added only when there is a non-empty message, so successful logins
            // report just the method and the success flag.
            if (!failReason.isNullOrEmpty()) {
                it["fail_reason"] = failReason
            }
        })
    }
}
