/*
 * The scene is the phone-number step of login. Each edit goes through setPhone, which enables the
 * login button only for a number matching REGEX_PHONE. Tapping login first requires privacy
 * consent, through the checkbox or the dialog. It then starts a GeeTest check, whose callback
 * requests an SMS code through UserStore and, on success, pushes VerifyCodeScene. The password
 * button pushes PwdLoginScene directly. Before either push, this scene adds itself to
 * Constant.loginScenes. Three links in the agreement tip open web pages, each ignoring repeat taps
 * within one second.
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
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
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
import cn.dorretix.android.base.utils.ThirdServiceInit
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginSceneStartLoginBinding
import cn.dorretix.android.module.login.utils.Constant
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.agreement.dialog.PrivacySceneDialog
import cn.dorretix.android.service.geetest.GeeTestActor
import cn.dorretix.android.third.statistic.Statist

class StartLoginScene : BaseScene() {

    override val titleRes: Int = R.string.login_title_start_login

    /**
     * Forwarded as "to_main" to the next scene. It stays false when the scene has no arguments,
     * but becomes true when arguments exist without that key.
     */
    private var toMain: Boolean = false

    private val binding by viewBind { inflater, container, _ ->
        LoginSceneStartLoginBinding.inflate(inflater, container, false)
    }

    private val userStore by StoreViewModel(this, UserStore.SINGLETON)

    private val privacyDialog by lazy {
        PrivacySceneDialog.newInstance(this)
    }

    private var phone: String = ""

    /**
     * This is the single point that keeps phone, geeTestActor.phone and both button states in
     * step. The clear button shows for any non-empty text, even a number that does not match.
     */
    private fun setPhone(value: String) {
        phone = value
        geeTestActor.phone = phone
        binding.ibLogin.isEnabled = phone.matches(REGEX_PHONE)
        binding.ibClear.visibility = if (phone.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The actor is built on first use, which is usually the first text change through setPhone.
     * Its callback gets the captcha results and builds a RespProcessor. It then calls that
     * processor's handlers itself, in the order start, dispatch, end, around the SMS request.
     */
    private val geeTestActor: GeeTestActor by lazy {
        GeeTestActor(
            this,
            { captchaId, lotNumber, passToken, genTime ->
                val processor = RespProcessor<Boolean>().apply {
                    onStart {
                        modal.loading(R.string.login_title_start_login)
                    }
                    onEnd {
                        modal.dismiss()
                    }
                    onData {
                        // The scene registers itself in the shared list before pushing, exactly as
                        // the password path does.
                        Constant.loginScenes.add(this@StartLoginScene)
                        push(
                            VerifyCodeScene::class.java,
                            bundleOf(
                                "phone" to phone,
                                "to_main" to toMain,
                            )
                        )
                    }
                    onError {
                        Toaster.toast(it.message.toString())
                    }
                }
                // The response comes back directly rather than through the processor, so onStart
                // (the loading modal) and onEnd (its dismissal) are invoked here by hand.
                processor.onStart?.invoke()
                val response = with(UserStore) {
                    userStore.action.pbcSendSmsCode(phone, captchaId, lotNumber, passToken, genTime)
                }
                // Dispatch the Java-style response to the matching callback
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
                // This runs after every branch above, so the loading modal is dismissed on success
                // and on error alike.
                processor.onEnd?.invoke()
            },
            false,
            { _, _ -> }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            toMain = it.getBoolean("to_main", true)
        }
    }

    override fun initView() = binding.apply {

        // The button starts disabled until setPhone sees a matching number.
        ibLogin.isEnabled = false

        // The three spans cover fixed character ranges [6,15), [16,25) and [26,35) of this string,
        // so they must match its wording. If the string is shorter than 35 characters, setSpan
        // throws.
        tvTipPrivacy.text = SpannableStringBuilder(resString(R.string.login_text_tip_agree_privacy)).apply {
            setSpan(
                object : ClickableSpan() {

                    private var lastClickTime = 0L

                    private val linkColor = resColor(R.color.base_theme_green)

                    override fun onClick(widget: View) {
                        // lastClickTime is updated even when a tap is ignored, so steady tapping
                        // keeps links blocked. For example, taps at 5000, 5800 and 6900 ms open,
                        // ignore (800 ms gap) and open (1100 ms gap).
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            route("mainto://app/web?url=${UserAgreementCask.privacyAgreementUrl.urlEncode()}")
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // If resColor gives null, the paint's default link color is used.
                        ds.color = linkColor ?: ds.linkColor
                        ds.isUnderlineText = false
                    }

                },
                6,
                15,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            setSpan(
                object : ClickableSpan() {

                    private var lastClickTime = 0L

                    private val linkColor = resColor(R.color.base_theme_green)

                    override fun onClick(widget: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            route("mainto://app/web?url=${UserAgreementCask.serviceAgreementUrl.urlEncode()}")
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor ?: ds.linkColor
                        ds.isUnderlineText = false
                    }

                },
                16,
                25,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            setSpan(
                object : ClickableSpan() {

                    private var lastClickTime = 0L

                    private val linkColor = resColor(R.color.base_theme_green)

                    override fun onClick(widget: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            route("mainto://app/web?url=${UserAgreementCask.contentProtocolUrl.urlEncode()}")
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = linkColor ?: ds.linkColor
                        ds.isUnderlineText = false
                    }

                },
                26,
                35,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Without this movement method, the ClickableSpans would never receive taps.
        tvTipPrivacy.movementMethod = LinkMovementMethod.getInstance()

        etPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as empty text.
                setPhone(s?.toString() ?: "")
            }

        })

        ibClear.setOnClickListener {
            // Clearing the field fires afterTextChanged, so setPhone("") disables login and hides
            // this button.
            etPhone.text = null
        }

        ibLogin.setOnClickListener {
            checkAgreePrivacy(true) {
                geeTestActor.startVerify()
            }
            // The event is tracked on every tap, whether or not consent is given or verification
            // starts.
            trackLoginButtonClick("验证码")
        }

        btnPwdLogin.setOnClickListener {
            Constant.loginScenes.add(this@StartLoginScene)
            push(PwdLoginScene::class.java, bundleOf("to_main" to toMain))
            // The Chinese label is the register_method value sent with the event, as in the login
            // button's handler.
            trackLoginButtonClick("密码")
        }
    }

    /**
     * If the box is unchecked, the confirm handler is replaced on each call, so only the latest
     * block runs. The dialog is shown only if it is not already visible. Confirming checks the
     * box, saves the agreement, initializes third-party services and then runs the block. If the
     * box is already checked, the block runs at once.
     */
    private fun checkAgreePrivacy(alertFraud: Boolean, block: () -> Unit) {
        if (!binding.cbAgreePrivacy.isChecked) {
            privacyDialog.setOnConfirmClick {
                binding.cbAgreePrivacy.isChecked = true
                UserCertCask.agreedPrivacy = true
                ThirdServiceInit.init()
                block()
            }
            if (!privacyDialog.isVisible) {
                privacyDialog.show(alertFraud)
            }
        } else {
            block()
        }
    }

    /**
     * The event is sent as "loginButtonClick" with the given type under the "register_method" key.
     */
    private fun trackLoginButtonClick(type: String) {
        Statist.onEvent(
            "loginButtonClick",
            arrayMapOf("register_method" to type)
        )
    }
}
