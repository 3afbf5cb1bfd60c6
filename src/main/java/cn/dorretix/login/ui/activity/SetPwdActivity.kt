/*
 * Lets the user set a password using two entry fields that must match. Text watchers copy each
 * field into pwd and confirmPwd and call setBtnEnable, which enables and reshapes the confirm
 * button. Focus-loss listeners show the length and mismatch error labels, and hiding the keyboard
 * clears focus so those checks run. The eye buttons switch each field between hidden and visible
 * text, and the confirm button sends the password and, on success, marks the stored account as
 * having one and closes the screen.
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
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.SoftInputListener
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.login.R
import cn.dorretix.login.api.UserService
import cn.dorretix.android.bu.user.api.body.SetPwdBody
import cn.dorretix.login.databinding.LoginActivitySetPwdBinding

class SetPwdActivity : BaseActivity() {
    /**
     * Inflated on first access from onCreate on the main thread, so no lock is taken.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoginActivitySetPwdBinding.inflate(layoutInflater) }

    /**
     * Mirrors etPwd's text as updated by its watcher; setBtnEnable, the focus checks and setPwd
     * read this value rather than the view.
     */
    var pwd = ""
    private var confirmPwd = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Clearing focus when the keyboard hides fires the focus listeners below with hasFocus
        // false, so the error labels update without the user tapping elsewhere.
        SoftInputListener(this).setOnInputVisibleChange { visible ->
            if (!visible) {
                binding.etPwd.clearFocus()
                binding.etConfirmPwd.clearFocus()
            }
        }

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                pwd = s?.toString() ?: ""
                setBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.etConfirmPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                confirmPwd = s?.toString() ?: ""
                setBtnEnable()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.etPwd.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Only a non-empty password shorter than six characters shows the error; for
                // example "abc" shows it, while an empty field or "abcdef" hides it.
                if (pwd.isNotEmpty() && pwd.length < 6) {
                    binding.tvPwdError.visibility = View.VISIBLE
                } else {
                    binding.tvPwdError.visibility = View.INVISIBLE
                }
            }
        }

        binding.etConfirmPwd.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // The mismatch error needs both fields filled; "abc123" against "abc12" shows it,
                // while an empty confirmation hides it.
                if (pwd.isNotEmpty() && confirmPwd.isNotEmpty() && pwd != confirmPwd) {
                    binding.tvPwdConfirmError.visibility = View.VISIBLE
                } else {
                    binding.tvPwdConfirmError.visibility = View.INVISIBLE
                }
            }
        }

        binding.ibShowPwd.setOnClickListener {
            // Only the two exact inputType values below are matched; any other value leaves the
            // field and icon unchanged.
            when (binding.etPwd.inputType) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> { // 隐藏密码
                    binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // Moves the caret to the end after the input type changes, so typing continues
                    // after the existing text.
                    binding.etPwd.setSelection(binding.etPwd.text.length)
                    binding.ibShowPwd.setImageResource(R.drawable.login_ic_mute_pwd)
                }
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> { // 显示密码
                    binding.etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.etPwd.setSelection(binding.etPwd.text.length)
                    binding.ibShowPwd.setImageResource(R.drawable.login_ic_show_pwd)
                }
            }
        }

        binding.ibShowConfirmPwd.setOnClickListener {
            when (binding.etConfirmPwd.inputType) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> { // 隐藏确认密码
                    binding.etConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etConfirmPwd.setSelection(binding.etConfirmPwd.text.length)
                    binding.ibShowConfirmPwd.setImageResource(R.drawable.login_ic_mute_pwd)
                }
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> { // 显示确认密码
                    binding.etConfirmPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    binding.etConfirmPwd.setSelection(binding.etConfirmPwd.text.length)
                    binding.ibShowConfirmPwd.setImageResource(R.drawable.login_ic_show_pwd)
                }
            }
        }

        binding.btnConfirm.setOnClickListener { setPwd() }
    }

    /**
     * Sends pwd through UserService; in doOnNext it shows a toast, posts the login-success event
     * on RxBus, saves the current account with hasPassword set and finishes. It expects
     * AccountManager.account to be non-null, since the !! throws otherwise.
     */
    private fun setPwd() {
        compose {
            rxProgress(UserService.INSTANCE.setPwd(SetPwdBody(pwd)), "")
                .doOnNext {
                    Toaster.toast("设置成功")
                    RxBus.Instance().send("event_login_success")
                    AccountManager.saveAccount(AccountManager.account!!.copy(hasPassword = true))
                    finish()
                }
                .subscribe()
        }
    }

    /**
     * Enabled only when pwd has at least six characters and equals confirmPwd; for example
     * "abc123"/"abc123" enables it while "abc12"/"abc12" does not. The enabled button is 66dp tall
     * with a 12dp top padding and top-aligned text, and the disabled one is 48dp tall with centred
     * text. requestLayout is needed because only the height field of the existing layoutParams is
     * changed.
     */
    private fun setBtnEnable() {
        binding.btnConfirm.isEnabled = pwd.length >= 6 && pwd == confirmPwd
        if (binding.btnConfirm.isEnabled) {
            binding.btnConfirm.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            binding.btnConfirm.setPadding(0, dp2px(BaseApp.sAppContext, 12), 0, 0)
            binding.btnConfirm.layoutParams.height = dp2px(BaseApp.sAppContext, 66)
            binding.btnConfirm.requestLayout()
        } else {
            binding.btnConfirm.gravity = Gravity.CENTER
            binding.btnConfirm.setPadding(0, 0, 0, 0)
            binding.btnConfirm.layoutParams.height = dp2px(BaseApp.sAppContext, 48)
            binding.btnConfirm.requestLayout()
        }
    }
}
