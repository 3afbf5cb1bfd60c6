/*
 * Implements a password login screen where the user enters a phone number and password, and the
 * login button is enabled only when the phone matches REGEX_PHONE and the password has at least
 * six characters. Text watchers copy the input into the phone and pwd fields, which both
 * setLoginEnable and the login request read. Pressing login first requires the privacy checkbox,
 * or the user's confirmation in a dialog, and then starts GeeTest verification. Its onValidated
 * callback sends the password login request and passes the outcome through RespProcessor
 * callbacks, which drive the loading modal, toasts, analytics, navigation and a bus event.
 */
package cn.dorretix.android.module.login.scene

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import cn.dorretix.android.arch.http.API_ERROR_NET
import cn.dorretix.android.arch.utils.REGEX_PHONE
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.ThirdServiceInit
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.model.PbcLoginSuccess
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginSecnePwdLoginBinding
import cn.dorretix.android.module.login.utils.Constant
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.agreement.dialog.PrivacySceneDialog
import cn.dorretix.android.service.geetest.GeeTestActor
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 密码登录页面
 */
class PwdLoginScene : BaseScene() {
    private val binding by viewBind(LoginSecnePwdLoginBinding::inflate)
    private val userStore by StoreViewModel(this, UserStore.SINGLETON)

    override val titleRes: Int = R.string.login_title_start_login

    /**
     * Created once and reused, so each login click replaces the dialog's single confirm action
     * with the one set on that click.
     */
    private val privacyDialog by lazy { PrivacySceneDialog.newInstance(this) }

    private var phone = ""
    private var pwd = ""

    /**
     * Stays false when the scene has no arguments, but becomes true when arguments exist and lack
     * "to_main".
     */
    private var toMain = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { toMain = it.getBoolean("to_main", true) }
    }

    override fun initView(): LoginSecnePwdLoginBinding = binding.apply {
        // The three spans use fixed character ranges (6–15, 16–25, 26–35), so the string resource
        // must be at least 35 characters long with its links at those offsets, or setSpan throws.
        tvTipPrivacy.text = SpannableStringBuilder(resString(R.string.login_text_tip_agree_privacy)).apply {
            val colorGreen = resColor(R.color.base_theme_green)
            setSpan(object : ClickableSpan() {
                // Each span keeps its own timestamp, and it is updated even on ignored taps, so
                // rapid tapping keeps being suppressed: with taps at 0, 500 and 1200 ms after an
                // opening tap, the last two see gaps of 500 and 700 ms and do nothing.
                private var lastClickTime = 0L

                override fun onClick(widget: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                        route("mainto://app/web?url=${urlEncode(UserAgreementCask.privacyAgreementUrl)}")
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // resColor can yield null here, in which case the paint's default link color
                    // is kept; underlining is turned off for all three links.
                    ds.color = colorGreen ?: ds.linkColor
                    ds.isUnderlineText = false
                }
            }, 6, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val colorGreen1 = resColor(R.color.base_theme_green)
            setSpan(object : ClickableSpan() {
                private var lastClickTime = 0L

                override fun onClick(widget: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                        route("mainto://app/web?url=${urlEncode(UserAgreementCask.serviceAgreementUrl)}")
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = colorGreen1 ?: ds.linkColor
                    ds.isUnderlineText = false
                }
            }, 16, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val colorGreen2 = resColor(R.color.base_theme_green)
            setSpan(object : ClickableSpan() {
                private var lastClickTime = 0L

                override fun onClick(widget: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                        route("mainto://app/web?url=${urlEncode(UserAgreementCask.contentProtocolUrl)}")
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = colorGreen2 ?: ds.linkColor
                    ds.isUnderlineText = false
                }
            }, 26, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Without a LinkMovementMethod the ClickableSpans would not receive touch events.
        tvTipPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // Evaluated once up front so the button starts disabled while both fields are empty.
        setLoginEnable(this, this@PwdLoginScene)

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phone = s?.toString() ?: ""
                ibClear.visibility = if (phone.isNotEmpty()) View.VISIBLE else View.GONE
                setLoginEnable(this@apply, this@PwdLoginScene)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                pwd = s?.toString() ?: ""
                setLoginEnable(this@apply, this@PwdLoginScene)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        ibClear.setOnClickListener {
            // Clearing fires the phone watcher, which resets phone to an empty string, hides this
            // button and disables login.
            etPhone.setText(null)
        }
        ibCheckPwd.setOnClickListener {
            when (binding.etPwd.inputType) {
                // Any other input type matches neither branch, so the toggle does nothing.
                android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    binding.etPwd.inputType = android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD or
                            android.text.InputType.TYPE_CLASS_TEXT
                    // Moves the cursor back to the end of the text after the input type changes.
                    etPwd.setSelection(binding.etPwd.text.length)
                    ibCheckPwd.isSelected = false
                }

                android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    etPwd.inputType = android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    etPwd.setSelection(binding.etPwd.text.length)
                    ibCheckPwd.isSelected = true
                }
            }
        }
        ibLogin.setOnClickListener {
            if (!binding.cbAgreePrivacy.isChecked) {
                // After the user confirms, the agreement is persisted and third-party services are
                // initialised before verification starts, so nothing is initialised without
                // consent.
                privacyDialog.setOnConfirmClick {
                    binding.cbAgreePrivacy.isChecked = true
                    UserCertCask.agreedPrivacy = true
                    ThirdServiceInit.init()
                    geeTestActor.startVerify()
                }
                privacyDialog.show(true)
            } else {
                geeTestActor.startVerify()
            }
        }
        btnCaptchaLogin.setOnClickListener {
            pop()
        }
        btnForgetPwd.setOnClickListener {
            push(FindPwdScene::class.java)
        }
    }

    /**
     * Takes the binding and scene explicitly so it can be called from inside apply and from the
     * anonymous watchers; for example, a matching phone with password "12345" disables the button
     * and "123456" enables it.
     */
    private fun setLoginEnable(binding: LoginSecnePwdLoginBinding, scene: PwdLoginScene) = binding.ibLogin.apply {
        isEnabled = scene.phone.matches(REGEX_PHONE) && scene.pwd.length >= 6
    }

    private val geeTestActor: GeeTestActor by lazy {
        // The verification results passed to this callback are not used; the request reads phone
        // and pwd as they are when validation completes.
        GeeTestActor(this, onValidated = { verify, gtVerify, challenge, captchaId ->
            val processor = RespProcessor<PbcLoginSuccess>()
            processor.onStart { modal.loading(R.string.login_title_start_login) }
            processor.onEnd { modal.dismiss() }
            processor.onData {
                trackLoginResult(true)
                Toaster.toast(R.string.login_toast_login_success)

                // The 200 ms delay lets the success toast appear before the scene is navigated
                // away.
                asyncScope.launch {
                    delay(200)
                    when (toMain) {
                        true -> popToRoot()
                        else -> {
                            // Removes every scene recorded in Constant.loginScenes from the
                            // navigator and empties the list so stale entries are not removed
                            // again, then pops this scene.
                            Constant.loginScenes.forEach { navigator.remove(it) }
                            Constant.loginScenes.clear()
                            pop()
                        }
                    }
                    // Sent after navigation so listeners refresh user state once the login scenes
                    // are gone.
                    BUS.send("event_user_update", "login")
                }
            }
            processor.onError {
                Toaster.toast("${it.message}")
                // The failure reason is recorded only when the message is non-empty; see
                // trackLoginResult.
                trackLoginResult(false, it.message)
            }

            // Run the request and hand the response to the processor callbacks
            processor.onStart?.invoke()
            val response = try {
                with(UserStore) { userStore.action.pbcLoginByPassword(phone, pwd) }
            } catch (e: Exception) {
                // On cancellation the modal is still dismissed, but the exception is rethrown so
                // cancellation propagates instead of being reported as a network error.
                if (e is CancellationException) {
                    processor.onEnd?.invoke()
                    throw e
                }
                // Any other exception is treated as a network failure, and the lambda returns
                // before any response handling.
                processor.onError?.invoke(API_ERROR_NET)
                processor.onEnd?.invoke()
                return@GeeTestActor
            }
            if (response.isSuccessful) {
                // A successful HTTP status alone is not enough; the body's success flag decides,
                // and the payload in msg goes to onData, while a null msg falls through to the
                // onJavaResp handler.
                if (response.body()?.success == true) {
                    if (response.body()?.msg != null) {
                        response.body()?.msg?.let { processor.onData?.invoke(it) }
                    } else {
                        processor.onJavaResp?.invoke(response)
                    }
                } else {
                    // The parsed error is stored on the processor before onError receives it.
                    processor.apiError = processor.parseJavaError(response)
                    processor.onError?.invoke(processor.apiError)
                }
            } else {
                // A non-2xx HTTP status is reported with the same code as a thrown exception.
                processor.onError?.invoke(API_ERROR_NET)
            }
            processor.onEnd?.invoke()
        }, isNeedPHPValidate = false, onPHPValidated = { _, _ ->
        })
    }

    @Suppress("unused")
    private fun checkAgreePrivacy(block: () -> Unit) {
        if (!binding.cbAgreePrivacy.isChecked) {
            privacyDialog.setOnConfirmClick {
                binding.cbAgreePrivacy.isChecked = true
                UserCertCask.agreedPrivacy = true
                ThirdServiceInit.init()
                block()
            }
            privacyDialog.show(true)
        } else {
            block()
        }
    }

    private fun trackLoginResult(success: Boolean, failReason: String? = null) {
        // Records the method as password login; fail_reason is added only for a non-null,
        // non-empty message, so a success or a failure with no message sends just the two base
        // keys.
        val map: ArrayMap<String, Any?> = arrayMapOf("register_method" to "密码", "is_success" to success)
        if (!failReason.isNullOrEmpty()) {
            map["fail_reason"] = failReason
        }
        Statist.onEvent("loginResult", map)
    }
}
