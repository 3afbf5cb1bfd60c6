/*
 * Password login screen that checks a phone number and password, reshapes the login button as they
 * are typed, and then runs three requests in a fixed order. A login response either carries an
 * x-stream-id header, which is saved, or falls back to one already stored. Only then is the user
 * info fetched; the token is fetched only after that succeeds. The token is saved before the
 * success event is sent and the screen closes. All listeners share one lazily inflated binding, so
 * they all act on the same views.
 */
package cn.dorretix.login.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.screenHeight
import cn.dorretix.login.Constants
import cn.dorretix.login.R
import cn.dorretix.login.api.LoginService
import cn.dorretix.login.api.UserService
import cn.dorretix.login.databinding.LoginActivityPwdLoginBinding
import cn.dorretix.android.third.statistic.Statist as Statistic

/**
 * 密码登录窗口
 */
class PwdLoginActivity : BaseActivity() {

    /**
     * Created without locking the first time it is read; the setContentView call in onCreate is
     * that first read, so every later listener gets the same views.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { LoginActivityPwdLoginBinding.inflate(layoutInflater) }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Runs once with the fields as they start, so the button's enabled state and height match
        // the text before any typing.
        setContentTopMargin()
        updateButtonState()

        binding.btnLoginByAuthCode.setOnClickListener {
            // Closing this screen returns to whichever activity opened it.
            finish()
        }
        binding.btnForgetPwd.setOnClickListener {
            navActivity(ForgetPwdActivity::class.java)
        }
        binding.ibShowPwd.setOnClickListener {
            // Only these two inputType values are matched; any other value makes the tap do
            // nothing.
            when (binding.etPwd.inputType) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    binding.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Changing inputType can move the cursor, so it is put back at the end of the
                    // text.
                    binding.etPwd.setSelection(binding.etPwd.text.length)
                    binding.ibShowPwd.setImageResource(R.drawable.login_ic_show_pwd)
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etPwd.setSelection(binding.etPwd.text.length)
                    binding.ibShowPwd.setImageResource(R.drawable.login_ic_mute_pwd)
                }
            }
        }
        binding.ibClearPhone.setOnClickListener {
            binding.etPhone.setText("")
            binding.etPhone.setSelection(0)
        }
        binding.ibClearPwd.setOnClickListener {
            binding.etPwd.setText("")
            binding.etPwd.setSelection(0)
        }

        // The focused field's clear icon shows only if that field has text; the other field's icon
        // is hidden while this one has focus and shown again when focus leaves.
        binding.etPhone.setOnFocusChangeListener { v, hasFocus ->
            binding.ibClearPhone.visibility = if (hasFocus && !binding.etPhone.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ibClearPwd.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }
        binding.etPwd.setOnFocusChangeListener { v, hasFocus ->
            binding.ibClearPwd.visibility = if (hasFocus && !binding.etPwd.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.ibClearPhone.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ibClearPhone.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Runs on every edit, so the button follows the text one keystroke at a time.
                updateButtonState()
            }
        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.ibClearPwd.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                updateButtonState()
            }
        })
        // Both values are trimmed the same way as in updateButtonState, so surrounding spaces
        // never count toward the checks.
        binding.btnLogin.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            val pwd = binding.etPwd.text.toString().trim()

            if (phone.isEmpty()) {
                Toaster.toast("请输入手机号码")
                return@setOnClickListener
            }
            if (pwd.isEmpty()) {
                Toaster.toast("请输入密码")
                return@setOnClickListener
            }

            // 登录统计
            Statistic.onEvent(
                "loginButtonClick",
                mapOf("register_method" to "密码")
            )

            compose(
                rxResponseProgress(LoginService.INSTANCE.loginByPwd(phone, pwd))
                    .doOnNext {
                        // 登录统计
                        Statistic.onEvent(
                            "loginResult",
                            arrayMapOf(
                                "register_method" to "密码",
                                "is_success" to it.isSuccessful,
                                "fail_reason" to it.errorBody()?.string()
                            )
                        )
                        // If the header is present, it is stored and used. If not, a stored id
                        // from an earlier login lets the chain go on. If neither exists, nothing
                        // more happens and the screen stays open.
                        val xStreamId = it.headers()["x-stream-id"]
                        if (!xStreamId.isNullOrEmpty()) {
                            AccountManager.saveXStreamId(xStreamId)
                            getUserInfo()
                        } else {
                            if (AccountManager.xStreamId.isNotEmpty()) {
                                getUserInfo()
                            }
                        }
                    }
                    .subscribe()
            )
        }
    }

    /**
     * Fetches the profile once a stream id is known. A response counts only if success is set and
     * msg is non-null; otherwise the filter drops it, no account is saved and no token is
     * requested.
     */
    @SuppressLint("CheckResult")
    internal fun getUserInfo() {
        compose {
            UserService.INSTANCE.getUserInfo()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext {
                    // The account is saved before the refresh events are sent and before the token
                    // request starts.
                    AccountManager.saveAccount(it)
                    RxBus.Instance().send("event_refresh_orders")
                    RxBus.Instance().send("event_refresh_messages")

                    getToken()
                }
                .subscribe()
        }
    }

    /**
     * Uses the same success-and-msg filter as getUserInfo. The two doOnNext steps run in order for
     * each item, so the token is saved before the success event goes out and the screen finishes.
     */
    @SuppressLint("CheckResult")
    internal fun getToken() {
        compose {
            LoginService.INSTANCE.getToken()
                .filter { it.success && it.msg != null }
                .map { it.msg!! }
                .doOnNext {
                    AccountManager.saveToken(it)
                }
                .doOnNext {
                    RxBus.Instance().send("event_login_success")
                    finish()
                }
                .subscribe()
        }
    }

    private fun setContentTopMargin() {
        (binding.etPhone.layoutParams as ConstraintLayout.LayoutParams).topMargin = (screenHeight() * 0.1f).toInt()
        binding.etPhone.requestLayout()
    }

    private fun updateButtonState() {
        val phone = binding.etPhone.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()

        // The button is enabled only if the phone matches PHONE_REGEX and the trimmed password has
        // at least 6 characters; for example, "abc12" keeps it disabled and "abc123" enables it.
        binding.btnLogin.isEnabled = Constants.PHONE_REGEX.matches(phone) && pwd.length >= 6

        if (binding.btnLogin.isEnabled) {
            // The label sits at the top with 12dp padding, so it stays near where it was when the
            // button grows.
            binding.btnLogin.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            binding.btnLogin.setPadding(0, dp2px(12f), 0, 0)
            // The button grows by 18dp (48 to 66), and the margin below drops by 18dp (22 to 4),
            // so the sum stays at 70dp.
            binding.btnLogin.layoutParams.height = dp2px(66f)
            // 登录按钮增高时相应减小间距，使验证码登录按钮位置不变
            (binding.btnLoginByAuthCode.layoutParams as ConstraintLayout.LayoutParams).topMargin = dp2px(4f)

            binding.btnLogin.requestLayout()
            binding.btnLoginByAuthCode.requestLayout()
        } else {
            binding.btnLogin.gravity = Gravity.CENTER
            binding.btnLogin.setPadding(0, 0, 0, 0)
            binding.btnLogin.layoutParams.height = dp2px(48f)
            // 登录按钮恢复高度时相应增大间距，使验证码登录按钮位置不变
            (binding.btnLoginByAuthCode.layoutParams as ConstraintLayout.LayoutParams).topMargin = dp2px(22f)

            binding.btnLogin.requestLayout()
        }
    }
}
