/*
 * Lets a user prove they own the current phone number, either by SMS code or by password, before
 * moving on to ChangeNewPhoneScene. renderView reads the cached user to fill phoneNumber and to
 * decide whether the password tab is shown. The tab clicks switch currentVerifyMode and swap which
 * inputs are visible, while text listeners copy what is typed into password and smsCode and
 * recolour the submit button. Sending a code goes through the captcha in geeTestActor, and tick
 * drives the resend countdown; tick's scope is kept in tickJob so that a tab switch or a
 * successful check can cancel it. On submit the input is checked locally, then one of two request
 * methods asks the server to confirm it and calls gotoNextPage on success.
 */
package cn.dorretix.android.module.mine.scene

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.hiddenPhone
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneChangeOriginPhoneBinding
import cn.dorretix.android.service.geetest.GeeTestActor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeOriginPhoneScene : BaseScene() {
    companion object {
        /**
         * Start value of the countdown; tick decrements before it first displays, so the first
         * label reads 60s.
         */
        const val MAX_SECONDS = 61
        const val VERIFY_MODE_PWD = "PwdVerify" // 密码
        const val VERIFY_MODE_SMS_CODE = "SmsCodeVerify" // 验证码
    }
    private val binding by viewBind(MineSceneChangeOriginPhoneBinding::inflate)
    override val titleRes: Int = R.string.mine_change_phone_title
    private var password: String = ""
    private var smsCode: String = ""
    private var isShowPlaintextPwd: Boolean = false
    private var isExistsPwd: Boolean = true
    /**
     * Starts in SMS mode; btnSubmit and gotoNextPage both branch on this value.
     */
    private var currentVerifyMode = VERIFY_MODE_SMS_CODE
    /**
     * Holds the coroutineScope of the running tick so the password tab and gotoNextPage can cancel
     * it; it stays set after a countdown ends, and cancelling a finished scope has no effect.
     */
    private var tickJob: CoroutineScope? = null
    var isFirstSendSms: Boolean = true // 区分第一次发送验证码或者重新发送验证码
    /**
     * Remaining seconds, counted down by tick and reset to MAX_SECONDS when a countdown runs to
     * its end.
     */
    private var tick = MAX_SECONDS
    internal var phoneNumber: String = ""
        set(value) {
            field = value
            geeTestActor.phone = value
        }
    internal val userStore by StoreViewModel(this, UserStore.SINGLETON)
    private val geeTestActor by lazy {
        // On a passed captcha check the code is sent (sendPhoneCode): the toast names the masked
        // phone and the resend countdown starts.
        GeeTestActor(this, { _, _, _, _ -> }, true) { validate, seccode ->
            sendPhoneCode(validate, seccode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs renderView again on asyncScope after the base setup, re-reading the cached user.
        asyncScope.launch {
            launch {
                renderView()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(): MineSceneChangeOriginPhoneBinding = binding.apply {
        // Both labels come from HTML string resources and are parsed so that their markup renders.
        tvGotoAppeal.text = HtmlCompat.fromHtml(context.resString(R.string.mine_goto_appeal), HtmlCompat.FROM_HTML_MODE_LEGACY)
        tvFindPwd.text = HtmlCompat.fromHtml(context.resString(R.string.mine_goto_modify_pwd), HtmlCompat.FROM_HTML_MODE_LEGACY)
        renderView()
        tvGotoAppeal.debounceClick {
            push(AppealIndexScene::class.java)
        }
        etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Kept in sync so btnSubmit can read the password without touching the view; null
                // or empty input becomes the empty string.
                password = if (s.isNullOrEmpty()) {
                    ""
                } else {
                    s.toString()
                }
            }
        })
        tvSmsCode.debounceClick {
            // Switching to SMS mode clears both inputs, so a value typed in the other mode cannot
            // be submitted.
            currentVerifyMode = VERIFY_MODE_SMS_CODE
            codes.clearText()
            etPwd.setText("")
            codes.visibility = View.VISIBLE
            ivSmsCodeSelected.visibility = View.VISIBLE
            tvSendSmsCode.visibility = View.VISIBLE
            tvSmsCode.setTextColor(context.resColor(R.color.base_theme_black))
            tvSmsCode.textSize = 18F
            tvSmsCode.typeface = Typeface.DEFAULT_BOLD
            tvPwd.setTextColor(context.resColor(R.color.base_text_forth))
            tvPwd.textSize = 16F
            tvPwd.typeface = Typeface.DEFAULT
            ivPwdSelected.visibility = View.GONE
            flPwd.visibility = View.GONE
            ivPwdSelected.visibility = View.GONE
            tvFindPwd.visibility = View.GONE
        }
        codes.setOnTextChange {
            // A null value is stored as empty, which btnSubmit treats as no code yet; the button
            // looks active only at exactly six digits.
            smsCode = it ?: ""
            if (it?.length == 6) {
                btnSubmit.setBackgroundResource(R.drawable.base_btn_primary_solid)
            } else {
                btnSubmit.setBackgroundResource(R.drawable.mine_btn_disable_sham)
            }
        }
        tvPwd.debounceClick {
            // Leaving SMS mode cancels any running resend countdown, and both send labels are
            // hidden below.
            tickJob?.cancel()
            currentVerifyMode = VERIFY_MODE_PWD
            codes.clearText()
            etPwd.setText("")
            flPwd.visibility = View.VISIBLE
            tvFindPwd.visibility = View.VISIBLE
            ivPwdSelected.visibility = View.VISIBLE
            tvPwd.setTextColor(context.resColor(R.color.base_theme_black))
            tvPwd.textSize = 18F
            tvPwd.typeface = Typeface.DEFAULT_BOLD
            ivSmsCodeSelected.visibility = View.GONE
            tvSmsCode.setTextColor(context.resColor(R.color.base_text_forth))
            tvSmsCode.textSize = 16F
            tvSmsCode.typeface = Typeface.DEFAULT
            codes.visibility = View.GONE
            tvReplySendSmsCode.visibility = View.GONE
            tvSendSmsCode.visibility = View.GONE
        }
        flPwdEye.debounceClick {
            // Toggles between masked and visible password input; for example, with
            // isShowPlaintextPwd false, a click shows the text and flips the flag to true.
            if (isShowPlaintextPwd) {
                ivEye.setImageResource(R.drawable.base_ic_eye_close)
                etPwd.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                ivEye.setImageResource(R.drawable.base_ic_eye_open)
                etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            isShowPlaintextPwd = !isShowPlaintextPwd
            // Puts the cursor back at the end of the text after the input type changes.
            etPwd.setSelection(etPwd.length())
        }
        tvFindPwd.debounceClick {
            route("mainto://app/find_password")
        }
        tvSendSmsCode.debounceClick {
            // Both send labels start the captcha; a code is requested only after the captcha
            // passes.
            geeTestActor.startVerify()
        }
        tvReplySendSmsCode.debounceClick {
            geeTestActor.startVerify()
        }
        etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Second watcher on the same field: it only recolours the button at six or more
                // characters, and the submit handler still checks the length itself.
                if ((s?.length ?: 0) >= 6) {
                    btnSubmit.setBackgroundResource(R.drawable.base_btn_primary_solid)
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.mine_btn_disable_sham)
                }
            }
        })
        btnSubmit.debounceClick {
            // Checks depend on the mode. In password mode, 5 characters toast the password hint.
            // In SMS mode, an empty code toasts the send prompt and "12345" toasts the wrong-code
            // message, so only 6 or more characters go on to the request.
            if (currentVerifyMode == VERIFY_MODE_PWD) {
                if (password.length < 6) {
                    toastPwd()
                    return@debounceClick
                }
                requestPwdSubmit()
            } else if (currentVerifyMode == VERIFY_MODE_SMS_CODE) {
                if (smsCode.isEmpty()) {
                    toastSmsCode()
                    return@debounceClick
                }
                if (smsCode.length < 6) {
                    Toaster.toast("验证码填写错误")
                    return@debounceClick
                }
                requestSmsCodeSubmit()
            }
        }
    }

    /**
     * Runs the resend countdown inside the caller's coroutine. After a one-second wait, each loop
     * decrements tick, shows the disabled resend label with the remaining seconds and waits again,
     * leaving once tick drops below zero. The send label then returns and tick resets. It suspends
     * for the whole countdown, so callers must launch it on its own.
     */
    suspend fun tick() {
        coroutineScope {
            tickJob = this
            // At its reset value tick passes this check; a negative tick skips straight to
            // restoring the labels.
            if (tick >= 0) {
                delay(1000)
                while (true) {
                    tick--
                    binding.tvReplySendSmsCode.visibility = View.VISIBLE
                    binding.tvReplySendSmsCode.isEnabled = false
                    binding.tvSendSmsCode.visibility = View.GONE
                    binding.tvReplySendSmsCode.text =
                        resString(R.string.mine_format_resend_code, tick.toString() + "s")
                    if (tick < 0) {
                        break
                    }
                    delay(1000)
                }
            }
            binding.tvReplySendSmsCode.visibility = View.GONE
            binding.tvSendSmsCode.visibility = View.VISIBLE
            binding.tvSendSmsCode.isEnabled = true
            tick = MAX_SECONDS
        }
    }

    /**
     * Checks the password for phoneNumber on asyncScope and reports through the processor's
     * callbacks in a fixed order: onStart, then at most one outcome callback, then onEnd.
     */
    private fun requestPwdSubmit() {
        asyncScope.launch {
            val processor = RespProcessor<Boolean>().apply {
                onData {
                    gotoNextPage()
                }
                onError { apiError ->
                    Toaster.toast(apiError.message.toString())
                }
            }
            processor.onStart?.invoke()
            val response = with(UserStore) { userStore.action.checkPhonePassword(phoneNumber, password) }
            if (response.isSuccessful) {
                // An HTTP success is not enough: the body's success flag must be true, and only a
                // non-null msg reaches onData and so gotoNextPage; otherwise the response goes to
                // onJavaResp.
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    // A false success flag is turned into an error by parseJavaError and shown as
                    // a toast through onError.
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                // A non-successful HTTP status is reported as the generic network error.
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Same flow as requestPwdSubmit but with the SMS code, except that an error also clears the
     * code boxes so the user enters all six digits again.
     */
    private fun requestSmsCodeSubmit() {
        asyncScope.launch {
            val processor = RespProcessor<Boolean>().apply {
                onData {
                    gotoNextPage()
                }
                onError { error ->
                    Toaster.toast(error.message.toString())
                    binding.codes.clearText()
                }
            }
            processor.onStart?.invoke()
            val response = with(UserStore) { userStore.action.checkPhoneSmsCode(phoneNumber, smsCode) }
            if (response.isSuccessful) {
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Also used when submitting with no code entered; the phone number is shown masked by
     * hiddenPhone.
     */
    fun toastSmsCode() {
        Toaster.toast(binding.context.resString(R.string.mine_toast_send_sms_code, hiddenPhone(phoneNumber)))
    }

    private fun toastPwd() {
        Toaster.toast(binding.context.resString(R.string.mine_toast_pwd))
    }

    fun gotoNextPage() {
        // In SMS mode the countdown is stopped and the send controls are reset first, so coming
        // back to this scene shows the send button and empty code boxes.
        if (currentVerifyMode == VERIFY_MODE_SMS_CODE) {
            tickJob?.cancel()
            smsCode = ""
            binding.codes.clearText()
            binding.tvSendSmsCode.visibility = View.VISIBLE
            binding.tvReplySendSmsCode.visibility = View.GONE
        }
        push(ChangeNewPhoneScene::class.java)
    }

    // 获取用户信息
    @SuppressLint("SetTextI18n")
    private fun renderView() {
        // With no cached user, isExistsPwd stays true and phoneNumber stays empty.
        UserCask.user?.let {
            isExistsPwd = it.hasPassword
            phoneNumber = it.phone
        }
        binding.apply {
            // Without a password the tab row is hidden, which leaves only SMS verification.
            clTab.visibility = if (isExistsPwd) View.VISIBLE else View.GONE
            tvOriginPhone.text = hiddenPhone(phoneNumber)
        }
    }
}
