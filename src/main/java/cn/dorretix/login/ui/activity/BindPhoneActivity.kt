/*
 * Lets a user who arrived with WeChat credentials bind a phone number and finish logging in. The
 * phone and code fields keep `phone` and `captcha` in sync and re-evaluate the confirm button. The
 * get-code button opens a TCaptcha dialog. Its success ticket goes to verifyTCaptcha, whose
 * returned msg is passed to sendSmsCaptcha as the token. Confirm runs loginWx, which starts
 * getUserInfo, which starts getToken, each from the previous step's doOnNext. This chain saves the
 * session header, then the account, then the token, before deciding where to navigate.
 */
package cn.dorretix.login.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.collection.arrayMapOf
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.login.Constants
import cn.dorretix.login.api.LoginService
import cn.dorretix.login.api.UserService
import cn.dorretix.login.api.requestBody.SendSmsBody
import cn.dorretix.login.api.requestBody.VerifyTCaptchaBody
import cn.dorretix.login.databinding.LoginActivityBindPhoneBinding
import cn.dorretix.android.third.statistic.Statist as Statistic
import com.tencent.captchasdk.TCaptchaDialog
import com.tencent.captchasdk.TCaptchaVerifyListener
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

class BindPhoneActivity : BaseActivity() {

  /**
   * Inflated on first access in setContentView, so every listener and later call works on the same
   * view tree.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    LoginActivityBindPhoneBinding.inflate(layoutInflater)
  }

  /**
   * Kept so the verify callback and onDestroy can dismiss the dialog that is currently showing.
   */
  private var tCaptchaDialog: TCaptchaDialog? = null

  /**
   * The first two mirror the trimmed field text. The last three come from parseIntent and stay
   * empty when the bundle or a key is missing.
   */
  private var phone = ""
  private var captcha = ""
  private var openId = ""
  private var accessToken = ""
  private var headImg = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // With captcha still empty (length 0 < 6), this always starts the button in its disabled
    // layout.
    updateButtonState()

    binding.etPhone.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        phone = s?.toString()?.trim() ?: ""
        // This checks the raw text, so a field holding only spaces shows the clear button even
        // though `phone` is empty.
        binding.ibClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateButtonState()
      }
    })
    binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
      binding.ibClear.visibility =
        if (hasFocus && phone.isNotEmpty()) View.VISIBLE else View.GONE
    }
    binding.ibClear.setOnClickListener {
      // setText fires afterTextChanged, which resets `phone`, hides the clear button and
      // re-evaluates the confirm button.
      binding.etPhone.setText("")
      binding.etPhone.setSelection(0)
    }

    binding.etCaptcha.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        captcha = s?.toString()?.trim() ?: ""
        updateButtonState()
      }
    })

    binding.btnGetCaptcha.setOnClickListener {
      // A new dialog is built on every tap, and the field is overwritten with it.
      tCaptchaDialog = createTCaptchaDialog()
      tCaptchaDialog?.show()
    }

    binding.btnConfirm.setOnClickListener {
      // There is no validation here; the button can only be tapped once updateButtonState has
      // enabled it.
      loginWx()
    }

    parseIntent()
  }

  private fun parseIntent() {
    // Without the bundle, all three credentials remain empty strings and are still sent by
    // loginWx.
    val extras = intent.getBundleExtra("extra_bundle") ?: return
    openId = extras.getString("extra_open_id", "")
    accessToken = extras.getString("extra_access_token", "")
    headImg = extras.getString("extra_head_img", "")
  }

  private fun createTCaptchaDialog(): TCaptchaDialog {
    return TCaptchaDialog(this,
      "YOUR_TCAPTCHA_APP_ID",
      object : TCaptchaVerifyListener {
      override fun onVerifyCallback(jsonObject: JSONObject) {
        // ret 0 is success. -1001 shows a load-failure toast. Any other code shows a wrong-captcha
        // toast. Every branch dismisses the dialog.
        when (jsonObject.getInt("ret")) {
          0 -> {
            tCaptchaDialog?.dismiss()
            val ticket = jsonObject.getString("ticket")
            val randStr = jsonObject.getString("randstr")
            verifyTCaptcha(ticket, randStr)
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

  /**
   * Only a successful response with a non-empty msg continues to sendSmsCaptcha; any other
   * response ends silently.
   */
  private fun verifyTCaptcha(ticket: String, randStr: String) {
    compose {
      LoginService.INSTANCE.verifyTCaptcha(VerifyTCaptchaBody(phone, ticket, randStr))
        .filter { it.success && !it.msg.isNullOrEmpty() }
        .map { it.msg!! }
        .doOnNext {
          sendSmsCaptcha(it)
        }
        .subscribe()
    }
  }

  private fun sendSmsCaptcha(token: String) {
    compose {
      LoginService.INSTANCE.sendSmsCaptcha(SendSmsBody(phone, token))
        .filter { it.success }
        .subscribe()
    }
  }

  private fun loginWx() {
    compose {
      // Sends the phone and code as they stand when confirm is tapped, together with the WeChat
      // credentials from parseIntent.
      LoginService.INSTANCE.loginByWx(phone, captcha, accessToken, openId, headImg)
        .observeOn(AndroidSchedulers.mainThread())
        .filter {
          // Every response is logged here, including failed ones, before the filter drops the
          // unsuccessful ones.
          Statistic.onEvent("loginResult",
            arrayMapOf(
              "register_method" to "微信手机号授权",
              "is_success" to it.isSuccessful,
              "fail_reason" to it.errorBody()?.string()
            ))
          it.isSuccessful
        }
        .doOnNext {
          // The header is saved only when it is present and non-empty, but getUserInfo is called
          // either way.
          val xStreamId = it.headers()["x-stream-id"]
          if (!xStreamId.isNullOrEmpty()) {
            AccountManager.saveXStreamId(xStreamId)
          }
          getUserInfo()
        }
        .subscribe()
    }
  }

  private fun getUserInfo() {
    compose {
      UserService.INSTANCE.getUserInfo()
        .filter { it.success && it.msg != null }
        .map { it.msg!! }
        .doOnNext {
          // The account is saved before getToken runs, so the hasPassword check there reads this
          // account.
          AccountManager.saveAccount(it)
          getToken()
        }
        .subscribe()
    }
  }

  private fun getToken() {
    compose {
      LoginService.INSTANCE.getToken()
        .filter { it.success && it.msg != null }
        .map { it.msg!! }
        .doOnNext {
          AccountManager.saveToken(it)
        }
        .doOnNext {
          // Runs only after a token has been received and saved. An account without a
          // password is sent to SetPwdActivity instead of broadcasting the login success event.
          if (AccountManager.account?.hasPassword == false) {
            navActivity(SetPwdActivity::class.java)
            finish()
            return@doOnNext
          }
          RxBus.Instance().send("event_login_success")
          finish()
        }
        .subscribe()
    }
  }

  private fun updateButtonState() {
    // For example, captcha "12345" keeps the button disabled, while "123456" enables it if phone
    // also matches the regex.
    val enable = phone.matches(Constants.PHONE_REGEX) && captcha.length >= 6
    binding.btnConfirm.isEnabled = enable
    if (enable) {
      // When enabled, the button is 66dp tall with its text pinned to the top under 12dp padding.
      // When disabled, it is 48dp with centered text. requestLayout is needed so the changed
      // height takes effect.
      binding.btnConfirm.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
      binding.btnConfirm.setPadding(0, dp2px(12f), 0, 0)
      binding.btnConfirm.layoutParams.height = dp2px(66f)
      binding.btnConfirm.requestLayout()
    } else {
      binding.btnConfirm.gravity = Gravity.CENTER
      binding.btnConfirm.setPadding(0, 0, 0, 0)
      binding.btnConfirm.layoutParams.height = dp2px(48f)
      binding.btnConfirm.requestLayout()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Dismisses a captcha dialog that is still open when the activity is destroyed.
    tCaptchaDialog?.dismiss()
  }
}
