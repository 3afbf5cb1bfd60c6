/*
 * Lets a user reset a password by phone. Three text watchers copy the trimmed phone, new password
 * and SMS code into fields, then re-run updateButtonState to enable and resize the confirm button.
 * Requesting a code opens a captcha dialog. A ret of 0 passes its ticket and randstr to
 * verifyTCaptcha, whose success msg becomes the token for sendSmsCaptcha. Confirm posts the three
 * stored values through resetPwd and finishes on a response.
 */
package cn.dorretix.login.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.login.Constants
import cn.dorretix.login.R
import cn.dorretix.login.api.LoginService
import cn.dorretix.login.api.UserService
import cn.dorretix.login.api.requestBody.ResetPwdBody
import cn.dorretix.login.api.requestBody.SendSmsBody
import cn.dorretix.login.api.requestBody.VerifyTCaptchaBody
import cn.dorretix.login.databinding.LoginActivityForgetPwdBinding
import com.tencent.captchasdk.TCaptchaDialog
import com.tencent.captchasdk.TCaptchaVerifyListener
import org.json.JSONObject

/**
 * 忘记密码界面
 */
class ForgetPwdActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so no lazy locking
     * is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoginActivityForgetPwdBinding.inflate(layoutInflater) }
    /**
     * These fields hold trimmed text kept in sync by the watchers, and requests and validation
     * read them rather than the EditTexts.
     */
    private var phone: String = ""
    private var newPwd: String = ""
    private var captcha: String = ""
    /**
     * Most recently created captcha dialog; each get-code click replaces it, and the callback and
     * onDestroy dismiss whatever it holds at that moment.
     */
    private var tCaptchaDialog: TCaptchaDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Local copy so the listener lambdas capture the binding instance directly instead of
        // going through the lazy delegate.
        val binding = binding
        setContentView(binding.root)

        // With all fields empty the captcha length is 0, below 6, so the button starts disabled in
        // its 48dp form.
        updateButtonState()


        binding.ibShowPwd.setOnClickListener {
            // Only these two exact values are toggled, and any other inputType leaves the click
            // without effect. After each switch the caret moves to the end and the icon is swapped
            // to match.
            when (binding.etNewPwd.inputType) {
                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) -> {
                    binding.etNewPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.etNewPwd.setSelection(binding.etNewPwd.text.length)
                    binding.ibShowPwd.setImageResource(R.drawable.login_ic_show_pwd)
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    binding.etNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etNewPwd.setSelection(binding.etNewPwd.text.length)
                    binding.ibShowPwd.setImageResource(R.drawable.login_ic_mute_pwd)
                }
            }
        }
        binding.ibClearPhone.setOnClickListener {
            binding.etPhone.setText("")
            binding.etPhone.setSelection(0)
        }
        binding.ibClearPwd.setOnClickListener {
            binding.etNewPwd.setText("")
            binding.etNewPwd.setSelection(0)
        }
        // The phone clear button shows only while the phone field is focused and non-empty. The
        // password clear button is hidden when the phone field gains focus, and on phone focus
        // loss it is shown only if the password field holds focus.
        binding.etPhone.setOnFocusChangeListener { v, hasFocus ->
            binding.ibClearPhone.visibility = if (!hasFocus || binding.etPhone.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ibClearPwd.visibility = if (hasFocus || !binding.etNewPwd.hasFocus()) View.GONE else View.VISIBLE
        }
        // Mirror of the phone listener with the two fields swapped.
        binding.etNewPwd.setOnFocusChangeListener { v, hasFocus ->
            binding.ibClearPwd.visibility = if (!hasFocus || binding.etNewPwd.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ibClearPhone.visibility = if (hasFocus || !binding.etPhone.hasFocus()) View.GONE else View.VISIBLE
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Stored trimmed, so " 5 " is kept as "5". The visibility below uses the raw text,
                // so spaces alone still show the clear button.
                phone = s?.toString()?.trim() ?: ""
                binding.ibClearPhone.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateButtonState()
            }
        })
        binding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                newPwd = s?.toString()?.trim() ?: ""
                binding.ibClearPwd.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                updateButtonState()
            }
        })
        binding.etCaptcha.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                captcha = s?.toString()?.trim() ?: ""
                updateButtonState()
            }
        })
        // Builds and shows a fresh dialog on each click; its result arrives in the listener from
        // createTCaptchaDialog.
        binding.btnGetCaptcha.setOnClickListener {
            tCaptchaDialog = createTCaptchaDialog()
            tCaptchaDialog?.show()
        }
        binding.btnConfirm.setOnClickListener {
            resetPwd()
        }
    }

    private fun resetPwd() {
        compose {
            // Sends the stored values and calls finish on each emitted response.
            rxProgress(UserService.INSTANCE.resetPwd(ResetPwdBody(phone, newPwd, captcha)))
                    .doOnNext {
                        finish()
                    }
                    .subscribe()
        }
    }

    private fun verifyTCaptcha(ticket: String, randStr: String) {
        compose {
            // Keeps only successful responses with a non-empty msg, so the !! below cannot meet
            // null, and that msg is forwarded as the SMS token.
            LoginService.INSTANCE.verifyTCaptcha(VerifyTCaptchaBody(phone, ticket, randStr))
                    .filter { it.success && !it.msg.isNullOrEmpty() }
                    .map { it.msg!! }
                    .doOnNext {
                        sendSmsCaptcha(it)
                    }
                    .subscribe()
        }
    }

    fun sendSmsCaptcha(token: String) {
        compose {
            // Unsuccessful responses are filtered out, and nothing else is done with the result.
            LoginService.INSTANCE.sendSmsCaptcha(SendSmsBody(phone, token))
                    .filter { it.success }
                    .subscribe()
        }
    }

    private fun createTCaptchaDialog(): TCaptchaDialog {
        return TCaptchaDialog(this, "YOUR_TCAPTCHA_APP_ID", object : TCaptchaVerifyListener {
            override fun onVerifyCallback(jsonObj: JSONObject) {
                // ret 0 dismisses the dialog and forwards ticket and randstr for the server check.
                // -1001 and every other code each show their own toast and dismiss without
                // verifying.
                when (jsonObj.getInt("ret")) {
                    0 -> {
                        tCaptchaDialog?.dismiss()
                        verifyTCaptcha(jsonObj.getString("ticket"), jsonObj.getString("randstr"))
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
        }, null)
    }

    private fun updateButtonState() {
        // A matching phone, password "abc123" (6) and code "12345" (5) leave the button disabled;
        // a sixth code digit enables it.
        binding.btnConfirm.isEnabled = Constants.PHONE_REGEX.matches(phone) && newPwd.length >= 6 && captcha.length >= 6
        // The enabled form is 66dp high with text at the top below 12dp padding; the disabled form
        // is 48dp and centered.
        if (binding.btnConfirm.isEnabled) {
            binding.btnConfirm.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            binding.btnConfirm.setPadding(0, BaseApp.sAppContext.dp2px(12), 0, 0)
            // Height is changed on the existing params object, so requestLayout is needed for the
            // new size to apply.
            binding.btnConfirm.layoutParams.height = BaseApp.sAppContext.dp2px(66)
            binding.btnConfirm.requestLayout()
        } else {
            binding.btnConfirm.gravity = Gravity.CENTER
            binding.btnConfirm.setPadding(0, 0, 0, 0)
            binding.btnConfirm.layoutParams.height = BaseApp.sAppContext.dp2px(48)
            binding.btnConfirm.requestLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog that is still open so it does not outlive the activity window.
        tCaptchaDialog?.dismiss()
    }
}
