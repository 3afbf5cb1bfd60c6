/*
 * Runs a change-password screen with three password fields. Each field's text watcher stores its
 * trimmed text in a field and re-evaluates whether the confirm button is enabled. Each eye button
 * switches its field between hidden and visible input. Pressing confirm runs `check`, then a
 * confirmation dialog, then `requestSubmit`, which calls `UserStore.resetPwd`. A `true` result
 * logs the user out, routes to the login page and removes this scene.
 */
package cn.dorretix.android.module.mine.scene

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneModifyPwdBinding
import kotlinx.coroutines.launch

class ModifyPwdScene : BaseScene() {

    /**
     * Inflated with attachToParent false, so the scene framework is the one that attaches the root
     * view.
     */
    private val binding: MineSceneModifyPwdBinding by viewBind { inflater, parent, _ ->
        MineSceneModifyPwdBinding.inflate(inflater, parent, false)
    }

    private val userStore by StoreViewModel(this, UserStore.SINGLETON)
    /**
     * These three fields hold trimmed copies written only by the text watchers; `check` and
     * `requestSubmit` read them rather than the EditTexts, so the trimmed text is what gets
     * validated and sent.
     */
    private var oldPwd: String = ""
    private var newPwd: String = ""
    private var confirmNewPwd: String = ""

    override val titleRes: Int = R.string.mine_modify_pwd

    override fun initView() = binding.apply {
        etOldPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Trimming means "  abc123  " is stored as "abc123"; a null Editable is stored as
                // "".
                oldPwd = s?.toString()?.trim() ?: ""
                updateConfirmEnabled()
            }
        })
        // Switches the field between hidden and visible password input
        ibCheckPwd.setOnClickListener {
            // Only these two exact inputType values are matched, so a field whose inputType is
            // anything else ignores the click. The visible branch sets the variation without
            // TYPE_CLASS_TEXT, which is the value the second branch expects.
            when (binding.etOldPwd.inputType) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    etOldPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Puts the cursor back at the end of the text after the input type changes.
                    etOldPwd.setSelection(binding.etOldPwd.text.length)
                    // The button's selected state is true while the password is shown.
                    ibCheckPwd.isSelected = true
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    etOldPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    etOldPwd.setSelection(binding.etOldPwd.text.length)
                    ibCheckPwd.isSelected = false
                }
            }
        }
        etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                newPwd = s?.toString()?.trim() ?: ""
                updateConfirmEnabled()
            }
        })
        // Same hide/show toggle as the old-password field, applied to the new-password field.
        ibCheckNewPwd.setOnClickListener {
            when (binding.etNewPwd.inputType) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    etNewPwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    etNewPwd.setSelection(binding.etNewPwd.text.length)
                    ibCheckNewPwd.isSelected = true
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    etNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    etNewPwd.setSelection(binding.etNewPwd.text.length)
                    ibCheckNewPwd.isSelected = false
                }
            }
        }
        etPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                confirmNewPwd = s?.toString()?.trim() ?: ""
                updateConfirmEnabled()
            }
        })
        // Same hide/show toggle, applied to the confirmation field.
        ibCheckPwdConfirm.setOnClickListener {
            when (binding.etPwdConfirm.inputType) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                    etPwdConfirm.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    etPwdConfirm.setSelection(binding.etPwdConfirm.text.length)
                    ibCheckPwdConfirm.isSelected = true
                }
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                    etPwdConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    etPwdConfirm.setSelection(binding.etPwdConfirm.text.length)
                    ibCheckPwdConfirm.isSelected = false
                }
            }
        }
        btnConfirm.setOnClickListener { check() }
    }

    /**
     * Enables the button only when all three trimmed values have at least 6 characters. For
     * example, "123456", "abcdef" and "abc" leave it disabled because 3 < 6. Equality between the
     * fields is checked later, in `check`.
     */
    private fun MineSceneModifyPwdBinding.updateConfirmEnabled() {
        btnConfirm.isEnabled = oldPwd.length >= 6
            && newPwd.length >= 6
            && confirmNewPwd.length >= 6
    }

    /**
     * Runs its checks in order; the first one that fails shows its toast and stops, and the dialog
     * opens only if every check passes. The confirmation value gets no length check of its own
     * because it must equal `newPwd`.
     */
    private fun check() {
        if (oldPwd.isBlank()) {
            Toaster.toast(R.string.mine_toast_old_pwd)
            return
        }
        if (oldPwd.length < 6) {
            Toaster.toast(R.string.mine_toast_old_pwd_length)
            return
        }

        if (newPwd.isBlank()) {
            Toaster.toast(R.string.mine_toast_new_pwd)
            return
        }
        if (newPwd.length < 6) {
            Toaster.toast(R.string.mine_toast_new_pwd_length)
            return
        }

        // For example, "abcdef" against "abcdeg" shows the not-the-same toast.
        if (newPwd != confirmNewPwd) {
            Toaster.toast(R.string.mine_toast_pwd_not_same)
            return
        }

        // This is checked only after the confirmation matches, so the new password must also
        // differ from the old one.
        if (newPwd == oldPwd) {
            Toaster.toast(R.string.mine_toast_pwd_same)
            return
        }

        showConfirmDialog()
    }

    /**
     * Cancel only closes the dialog. Confirm closes it first and then starts the request.
     */
    private fun showConfirmDialog() {
        Alert.Builder(binding.context)
            .setTitle(R.string.base_tip)
            .setContent(R.string.mine_dialog_modify_pwd_content)
            .setCancelText(R.string.base_cancel)
            .setOnCancelClick { it.dismiss() }
            .setConfirmText(R.string.base_confirm)
            .setOnConfirmClick {
                it.dismiss()
                requestSubmit()
            }
            .create().show()
    }

    private fun requestSubmit() {
        // The RespProcessor hooks show the loading modal at start, handle the Boolean result,
        // toast any error message, and dismiss the modal at the end.
        asyncScope.launch {
            RespProcessor<Boolean>().apply {
                onStart { modal.loading() }
                onData {
                    // A `false` result takes no action in this block.
                    if (it) {
                        modal.loading(null)
                        // Logs the user out before routing to login. The scene is then removed
                        // from the navigator so it is not left behind the login page.
                        with(UserStore) { userStore.action.pbcLogout() }
                        route("mainto://app/login")
                        navigator.remove(this@ModifyPwdScene)
                        modal.dismiss()
                    }
                }
                onError { Toaster.toast(it.message.toString()) }
                onEnd { modal.dismiss() }
            }.request {
                // Sends the trimmed old and new passwords.
                UserStore.resetPwd(oldPwd, newPwd)
            }
        }
    }
}
