/*
 * Drives SMS-code login: the launching intent's bundle supplies the phone number and a captcha
 * token, a code is requested and a resend countdown starts, and typing a six-character code logs
 * in automatically. A successful login runs a chain of requests: login, then getUserInfo, which
 * saves the account, then getToken, which saves the token and either opens password setup or
 * broadcasts login success and closes. Each step starts the next from its own doOnNext, so the
 * order is fixed. The countdown state (tick and tickDownDisposable) is shared by startTickDown,
 * setTickTip and onDestroy.
 */
package cn.dorretix.login.ui.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.login.Constants
import cn.dorretix.login.R
import cn.dorretix.login.api.LoginService
import cn.dorretix.login.api.UserService
import cn.dorretix.login.api.requestBody.CaptchaLoginBody
import cn.dorretix.login.api.requestBody.SendSmsBody
import cn.dorretix.login.databinding.LoginActivityVerifyCaptchaBinding
import cn.dorretix.android.third.statistic.Statist as Statistic
import androidx.collection.arrayMapOf
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Tip：验证码登录页。
 */
class VerifyCaptchaActivity : BaseActivity() {
    /**
     * Inflated on first access in onCreate; every later use, including countdown callbacks
     * observed on the main thread, runs on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoginActivityVerifyCaptchaBinding.inflate(layoutInflater) }
    private var phone: String = ""
        private set
    private var token: String = ""
    /**
     * Seconds left before resending is allowed; zero means the resend button is active.
     */
    private var tick: Long = 0
    /**
     * Holds the single running countdown, so that it can be replaced or stopped.
     */
    private var tickDownDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            //输入完成后，自动登录
            etCodes.onTextChange = { s, len ->
                if (len == 6 && !s.isNullOrEmpty() && phone.isNotEmpty()) {
                    // Fires only once six characters are entered and a phone number was parsed, so
                    // without an intent bundle no login is attempted.
                    login(s)
                }
            }
            //获得输入框焦点
            etCodes.setTextRequestFocus(1)

            //重新发送验证码
            tvRetry.setOnClickListener {
                sendSmsCaptcha(token, true)
            }
            // Stays disabled until a countdown reaches zero in setTickTip or the tick handler.
            tvRetry.isEnabled = false
            //start to initialize
            parseIntent()
        }
    }

    private fun parseIntent() {
        // Without the bundle, phone stays empty, so no code is sent, no countdown starts and
        // resend stays disabled.
        intent.getBundleExtra("extra_bundle")?.let { bundle ->
            phone = bundle.getString("extra_phone", "")//手机号码
            token = bundle.getString("extra_captcha_token", "")
            setPhoneTip()
            // The code is requested only when both values are present, but the countdown below
            // starts either way.
            if (phone.isNotEmpty() && token.isNotEmpty()) {
                sendSmsCaptcha(token, false)
            }
            startTickDown()
        }
    }

    private fun sendSmsCaptcha(token: String, retry: Boolean) {
        compose {
            //Tip：发验证码的参数，为手机号和token
            LoginService.INSTANCE.sendSmsCaptcha(SendSmsBody(phone, token))
                .filter {
                    if (!it.success) {
                        // A failed send closes the screen, and the filter drops the response so
                        // the countdown is not restarted.
                        finish()
                    }
                    it.success
                }
                .doOnNext {
                    //Tip：短信验证码倒计时
                    startTickDown()
                }.subscribe()
        }
    }

    private fun login(code: String) {
        compose {
            //Tip：验证码登录：参数为手机号与验证码
            rxResponseProgress(LoginService.INSTANCE.loginByCaptcha(CaptchaLoginBody(phone, code)))
                .doOnNext { response ->
                    Statistic.onEvent("loginResult",
                        arrayMapOf(
                            "register_method" to "验证码",
                            "is_success" to response.isSuccessful,
                            "fail_reason" to response.errorBody()?.string()
                        ))
                    // The header is stored only when present and non-empty; getUserInfo is then
                    // called in the same callback.
                    val xStreamId = response.headers()["x-stream-id"]
                    if (!xStreamId.isNullOrEmpty()) {
                        //Tip：保存x-stream-id
                        AccountManager.saveXStreamId(xStreamId)
                    }
                    //get User info
                    getUserInfo()
                }
                .subscribe()
        }
    }

    /**
     * Tip：获取用户信息
     */
    fun getUserInfo() {
        compose {
            // Unsuccessful or empty responses are filtered out, leaving the screen open with
            // nothing saved.
            UserService.INSTANCE.getUserInfo()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext { account ->
                    //Tip：持久化登录信息
                    AccountManager.saveAccount(account)
                    RxBus.Instance().run {
                        // Screens listening on RxBus reload their orders and messages for the new
                        // account.
                        send("event_refresh_orders")
                        send("event_refresh_messages")
                    }
                    Statistic.onEvent("loginSuccess",
                        arrayMapOf(
                            "account" to account.phone,
                            "login_method" to "手机号",
                            "quick_Login" to true, "is_success" to true
                        ))
                    // The token is fetched only after the account is saved, since the doOnNext in
                    // getToken reads AccountManager.account.
                    getToken()
                }
                .subscribe()
        }
    }

    fun getToken() {
        compose {
            LoginService.INSTANCE.getToken()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext { AccountManager.saveToken(it) }
                .doOnNext {
                    // This runs only after a token has been received and saved; accounts without
                    // a password go to SetPwdActivity instead of broadcasting login success.
                    AccountManager.account.let {
                        // A null account or one with a password falls through to the success
                        // broadcast.
                        if (it != null && !it.hasPassword) {
                            navActivity(SetPwdActivity::class.java)
                            finish()
                            return@doOnNext
                        }
                    }
                    RxBus.Instance().send("event_login_success")
                    finish()
                }
                .subscribe()
        }
    }

    /**
     * Tip：验证码倒计时初始化
     */
    fun startTickDown() {
        // Disposing any earlier interval first prevents two timers from decrementing tick
        // together. This matters because a send both here and in parseIntent restarts the
        // countdown.
        tickDownDisposable?.dispose()
        binding.tvRetry.isEnabled = false
        tick = Constants.RESENT_CAPTCHA_TIME
        setTickTip()
        tickDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // With a start value of 3, the label shows 3, then 2, then 1, and then the plain
                // resend text once tick hits 0 and the interval is disposed.
                tick--
                if (tick == 0L) {
                    binding.tvRetry.isEnabled = true
                    tickDownDisposable?.dispose()
                }
                setTickTip()
            }
            .subscribe()

    }

    /**
     * Tip：验证码发送至该手机号码
     */
    private fun setPhoneTip() {
        val stringBuilder =
            SpannableStringBuilder(refString(R.string.login_format_tip_auth_code_sent))
                .append(phone)
        val colorSpan =
            ForegroundColorSpan(refColor(R.color.base_blue_secondary))
        //标记为蓝色
        stringBuilder.setSpan(colorSpan, 7, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvTipPhone.text = stringBuilder
    }

    private fun setTickTip() {
        if (tick == 0L) {
            binding.tvRetry.text = getString(R.string.login_resend_auth_code)
            binding.tvRetry.isEnabled = true
        } else {
            // Fills the format string with the remaining seconds while the button stays disabled.
            binding.tvRetry.text = getString(R.string.login_format_resend_auth_code, tick)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so it no longer updates views after the activity is destroyed.
        tickDownDisposable?.dispose()
    }

}
