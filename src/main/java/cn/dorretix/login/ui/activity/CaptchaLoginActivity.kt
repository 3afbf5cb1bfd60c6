/*
 * Handles phone-number login: a valid number opens a slider captcha, the captcha ticket is checked
 * by the server, and the returned token is passed with the phone to the code-entry screen. WeChat
 * login goes another way: UMShare authorization, a server login, then loginWx, getUserInfo and
 * getToken run in turn, and the last one finishes the screen. The `phone` field links the login
 * click to verifyTCaptcha, and `tCaptchaDialog` links the click, the captcha callback and
 * onDestroy. The screen also closes when the login-success string event arrives on RxBus.
 */
package cn.dorretix.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import cn.dorretix.base.BaseConsts
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.base.utils.refString
import cn.dorretix.login.Constants
import cn.dorretix.login.R
import cn.dorretix.login.api.LoginService
import cn.dorretix.login.api.UserService
import cn.dorretix.login.api.requestBody.VerifyTCaptchaBody
import cn.dorretix.login.databinding.LoginActivityCaptchaLoginBinding
import cn.dorretix.android.third.statistic.Statist as Statistic
import com.gyf.immersionbar.ImmersionBar
import com.tencent.captchasdk.TCaptchaDialog
import com.tencent.captchasdk.TCaptchaVerifyListener
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 验证码登录界面
 */
class CaptchaLoginActivity : BaseActivity() {
    /**
     * No locking is used, since the binding is first read in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LoginActivityCaptchaLoginBinding.inflate(layoutInflater)
    }
    /**
     * Set on each login tap before validation, and read later by verifyTCaptcha, so it always
     * holds the number from the last tap.
     */
    var phone: String = ""
    /**
     * Kept so the verify callback and onDestroy can dismiss the dialog; each login tap replaces it
     * with a new instance.
     */
    private var tCaptchaDialog: TCaptchaDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Dark status-bar icons suit the light page background this layout assumes.
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .statusBarDarkFont(true)
            .init()

        initView()
        initEvent()
    }

    private fun initView() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null or empty text hides the clear button; any character shows it.
                binding.ibClear.isVisible = !s.isNullOrEmpty()
            }
        })

        binding.ibClear.setOnClickListener {
            // 清空输入框数据
            binding.etPhone.setText("")
            // Moves the cursor back to the start after the text is cleared.
            binding.etPhone.setSelection(0)
        }

        binding.btnLoginByPwd.setOnClickListener {
            // 跳转密码登录界面
            navUrlScheme("mainto://app/pwd")
        }

        binding.btnLogin.setOnClickListener {
            phone = binding.etPhone.text.toString().trim()
            // 判断是否输入的手机号码格式正确
            if (!Constants.PHONE_REGEX.matches(phone)) {
                // A number that fails the pattern only shows a toast, and no captcha or event is
                // sent.
                Toaster.toast("请输入正确的手机号码")
                return@setOnClickListener
            }

            // 请求滑动验证码
            tCaptchaDialog = createTCaptchaDialog()
            // A new dialog is created on every valid tap, so an earlier reference is overwritten
            // and not dismissed here.
            tCaptchaDialog!!.show()

            // 埋点上传
            Statistic.onEvent("loginButtonClick", mapOf("register_method" to "验证码"))
        }
        binding.ibLoginWechat.setOnClickListener {
            // 微信登录
            loginByWx()
            // 上报微信授权事件
            Statistic.onEvent("wechatAuthorize")
        }

        // 隐私协议
        val str = SpannableString(refString(R.string.login_privacy_protocol))
        // The link covers fixed character offsets 7 to 15 of the string resource, so those offsets
        // must match where the privacy link sits in the text; if the text is shorter than the end
        // offset, setSpan throws.
        str.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The target screen is found by class name at runtime: Class.forName throws
                // ClassNotFoundException if that class is missing, and the cast is unchecked.
                val clazz = Class.forName("cn.dorretix.mine.ui.activity.MineWebActivity") as Class<out Activity>
                navActivity(clazz, bundleOf("extra_url" to PRIVACY_URL))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour from the paint but removes the default underline.
                ds.isUnderlineText = false
            }
        }, 7, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The second link runs from offset 16 to the end of the text, so it grows with any text
        // added after that point.
        str.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val clazz = Class.forName("cn.dorretix.mine.ui.activity.MineWebActivity") as Class<out Activity>
                navActivity(clazz, bundleOf("extra_url" to PROTOCOL_URL))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 16, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvPrivacy.text = str
        // The transparent highlight stops a coloured background from flashing when a link is
        // tapped.
        binding.tvPrivacy.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initEvent() {
        compose {
            // Only the exact string event_login_success closes this screen; all other strings on
            // the bus are dropped.
            RxBus.Instance().toFlowable(String::class.java)
                .filter { it == "event_login_success" }
                .doOnNext { finish() }
                .subscribe()
        }
    }

    /**
     * 验证滑动校验
     */
    private fun verifyTCaptcha(ticket: String, randStr: String) {
        compose {
            // Only a successful response with a non-empty msg goes on, and msg is used as the
            // captcha token; any other response ends quietly with no message to the user.
            LoginService.INSTANCE.verifyTCaptcha(VerifyTCaptchaBody(phone, ticket, randStr))
                .filter { it.success && !it.msg.isNullOrEmpty() }
                .map { it.msg!! }
                .doOnNext { token ->
                    navActivity(
                        VerifyCaptchaActivity::class.java,
                        bundleOf(
                            "extra_phone" to phone,
                            "extra_captcha_token" to token
                        )
                    )
                }
                .subscribe()
        }
    }

    /**
     * 创建滑动校验控件
     */
    private fun createTCaptchaDialog(): TCaptchaDialog {
        return TCaptchaDialog(
            this,
            "YOUR_TCAPTCHA_APP_ID",
            object : TCaptchaVerifyListener {
                override fun onVerifyCallback(json: JSONObject) {
                    // ret 0 brings ticket and randstr, and -1001 means the captcha failed to load.
                    // Every branch dismisses the dialog. getInt and getString throw JSONException
                    // if a key is missing.
                    when (json.getInt("ret")) {
                        0 -> {
                            // 验证成功，关闭弹窗并校验票据
                            tCaptchaDialog?.dismiss()
                            verifyTCaptcha(json.getString("ticket"), json.getString("randstr"))
                        }
                        -1001 -> {
                            Toaster.toast("验证码加载失败，请稍后重试")
                            tCaptchaDialog?.dismiss()
                        }
                        else -> {
                            Toaster.toast("验证码错误")
                            tCaptchaDialog?.dismiss()
                        }
                    }
                }
            },
            null
        )
    }

    /**
     * 微信登录
     */
    private fun loginByWx() {
        // Any stored WeChat authorization is cleared first, before user info is requested.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null)
        UMShareAPI.get(this)
            .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: MutableMap<String, String>?
                ) {
                    if (!data.isNullOrEmpty()) {
                        // A missing key becomes an empty string and is passed to loginWx
                        // unchanged.
                        val openId = data["openid"] ?: ""
                        val headImg = data["iconurl"] ?: ""
                        val accessToken = data["accessToken"] ?: ""

                        // 登录
                        loginWx(accessToken, openId, headImg)
                    } else {
                        Toaster.toast("获取用户信息失败")
                    }
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    Toaster.toast("获取用户信息失败")
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    Toaster.toast("获取用户信息失败")
                }

                override fun onStart(platform: SHARE_MEDIA?) {

                }
            })
    }

    /**
     * 微信登录
     */
    private fun loginWx(accessToken: String, openId: String, headImg: String) {
        compose {
            // The first two arguments are always empty here; only the WeChat values vary.
            LoginService.INSTANCE.loginByWx("", "", accessToken, openId, headImg)
                .doOnSubscribe {
                    tipDialog.showLoading("请求中")
                }
                .doOnNext {
                    // The server response is not checked yet, so the success tip shows even for an
                    // unsuccessful HTTP response.
                    tipDialog.showSuccess("请求成功")
                }
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // This runs after observeOn, so the dialog is closed on the main thread once
                    // the 300 ms delay lets the success tip stay visible.
                    tipDialog.dismiss()
                }
                .filter {
                    // 埋点
                    Statistic.onEvent(
                        "loginResult", arrayMapOf(
                            "register_method" to "微信授权",
                            "is_success" to it.isSuccessful,
                            "fail_reason" to it.errorBody()?.string()
                        )
                    )
                    // On failure with the bind flag set, the bind-phone screen gets the WeChat
                    // values and the chain stops. On failure without the flag the response is
                    // dropped with no message. Only a successful response goes on. The error body
                    // is read into fail_reason, and it is null on success.
                    if (!it.isSuccessful && BaseConsts.IS_WX_NEED_BIND_PHONE) {
                        // 跳转绑定手机号界面
                        navActivity(
                            BindPhoneActivity::class.java, bundleOf(
                                "extra_access_token" to accessToken,
                                "extra_open_id" to openId,
                                "extra_head_img" to headImg
                            )
                        )
                        return@filter false
                    }
                    return@filter it.isSuccessful
                }
                .doOnNext {
                    // 保存登录过程中的stream id
                    val streamId = it.headers()["x-stream-id"]
                    if (!streamId.isNullOrEmpty()) {
                        AccountManager.saveXStreamId(streamId)
                    }
                    // 获取用户信息
                    getUserInfo()
                }
                .subscribe()
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        compose {
            // Only a successful response with a non-null msg is saved as the account; otherwise
            // the chain stops and getToken never runs, so the screen stays open.
            UserService.INSTANCE.getUserInfo()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext { account ->
                    // 保存账号到本地
                    AccountManager.saveAccount(account)

                    // 发送事件通知各个界面切换数据
                    RxBus.Instance().send("event_refresh_orders")
                    RxBus.Instance().send("event_refresh_messages")

                    // 埋点
                    Statistic.onEvent(
                        "loginSuccess", arrayMapOf(
                            "account" to account.phone,
                            "login_method" to "微信",
                            "quick_Login" to true,
                            "is_success" to false
                        )
                    )

                    // 请求token
                    getToken()
                }
                .subscribe()
        }
    }

    /**
     * 获取token
     */
    private fun getToken() {
        compose {
            // Fetching the token is the last step of the WeChat chain.
            LoginService.INSTANCE.getToken()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext { token ->
                    // 保存token
                    AccountManager.saveToken(token)

                }
                .doFinally { finish() }
                .subscribe()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on to UMShareAPI so the WeChat authorization result reaches the
        // listener set in loginByWx.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a captcha dialog that is still showing so it does not outlive the activity.
        tCaptchaDialog?.dismiss()
    }

    /**
     * Both URLs are the shared web base plus a hash route, and they are sent to the web screen as
     * extra_url.
     */
    private companion object {
        private val PRIVACY_URL = BaseConsts.WEB_URL + "/index.html#/privacyPolicy"
        private val PROTOCOL_URL = BaseConsts.WEB_URL + "/index.html#/pageAgreement"
    }
}
