/*
 * A screen where the user types a new password twice and submits it. Each field's text watcher
 * copies its text into pwd or pwdConfirm and then re-checks whether the confirm button is enabled.
 * Each eye button switches its own field between hidden and visible text. Confirm compares the two
 * values, sends UserStore.setPwd through a RespProcessor that shows loading, then a success modal,
 * and then pops to the root scene and sends a user-update event. Back also pops to the root.
 */
package cn.dorretix.android.module.login.scene

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.login.R
import cn.dorretix.android.module.login.databinding.LoginSceneSetPwdBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 设置密码
class SetPwdScene: BaseScene() {

    private val binding by viewBind(LoginSceneSetPwdBinding::inflate)

    private val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    override val titleRes: Int
        get() = R.string.login_title_set_pwd

    /**
     * Latest text of etPwd, refreshed on every edit and read by btnConfirmEnable and by the
     * confirm click; pwdConfirm mirrors etPwdConfirm the same way.
     */
    private var pwd = ""

    private var pwdConfirm = ""

    // Confirm is enabled only once both inputs reach the minimum length
    private fun LoginSceneSetPwdBinding.btnConfirmEnable() {
        // For example, "abc123" (6 chars) with "abc12" (5 chars) leaves the button disabled, and
        // both at 6 enables it.
        btnConfirm.isEnabled = pwd.length >= 6 && pwdConfirm.length >= 6
    }

    override fun initView(): LoginSceneSetPwdBinding = binding.apply {
        etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pwd = s?.toString() ?: ""
                btnConfirmEnable()
            }
        })
        ibCheckPwd.setOnClickListener {
            // Only these two exact inputType values are matched, so any other value, such as one
            // with extra flags, falls through and the click does nothing.
            when(etPwd.inputType) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    etPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Moves the cursor to the end of the text after the type change.
                    etPwd.setSelection(etPwd.text.length)
                    // The selected state of the icon tracks whether the password is shown.
                    ibCheckPwd.isSelected = true
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    etPwd.setSelection(etPwd.text.length)
                    ibCheckPwd.isSelected = false
                }
            }
        }
        etPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pwdConfirm = s?.toString() ?: ""
                btnConfirmEnable()
            }
        })
        ibCheckPwdConfirm.setOnClickListener {
            when(etPwdConfirm.inputType) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    etPwdConfirm.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    etPwdConfirm.setSelection(etPwdConfirm.text.length)
                    ibCheckPwdConfirm.isSelected = true
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    etPwdConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    etPwdConfirm.setSelection(etPwdConfirm.text.length)
                    ibCheckPwdConfirm.isSelected = false
                }
            }
        }
        btnConfirm.setOnClickListener {
            // A mismatch only shows a toast, and no request is sent.
            if(pwd != pwdConfirm) {
                Toaster.toast(R.string.login_toast_confirm_pwd_fail)
                return@setOnClickListener
            }
            asyncScope.launch {
                RespProcessor<Void>().apply {
                    onStart { modal.loading() }
                    onEnd { modal.dismiss() }
                    // The 200 ms delay keeps this scene after the success modal before popToRoot,
                    // and the "event_user_update" event with "login" is sent after the pop.
                    onResp {
                        modal.success(R.string.login_toast_reset_pwd_success)
                        delay(200)
                        popToRoot()
                        BUS.send("event_user_update", "login")
                    }
                }.request { UserStore.setPwd(pwd) }
            }
        }
    }

    /**
     * Back skips earlier scenes and returns to the root, and returning true marks the press as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        popToRoot()
        return true
    }

}
