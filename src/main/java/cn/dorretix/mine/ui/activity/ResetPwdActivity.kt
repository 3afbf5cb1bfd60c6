/*
 * Lets the user change their password. The confirm button reads three text fields and validates
 * them, then opens a confirmation dialog. The dialog's confirm action sends the old and new
 * password to the user service. A response whose msg is true shows a toast, logs the account out,
 * navigates to the auth-code scheme and closes the screen. The click handler writes oldPwd and
 * newPwd, and the dialog reads them later, so the request carries the values from the last
 * validation that passed.
 */
package cn.dorretix.mine.ui.activity

import android.os.Bundle
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.ResetPwdBody
import cn.dorretix.mine.databinding.MineActivityResetPwdBinding

class ResetPwdActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MineActivityResetPwdBinding.inflate(layoutInflater) }

    var oldPwd: String = ""
    var newPwd: String = ""
    private var confirmNewPwd: String = ""

    private lateinit var alertDialog: BaseAlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The dialog is built once here and reused on every click. The cancel lambda can refer to
        // alertDialog because it only runs after this assignment has finished.
        alertDialog = BaseAlertDialog.Builder(this)
                .setTitle("提示")
                .setContent("确认修改密码?")
                .setOnCancelClick {
                    alertDialog.dismiss()
                }
                .setOnConfirmClick {
                    compose {
                        // Only a response whose msg equals true reaches doOnNext. Any other value
                        // is filtered out silently, leaving the screen open with no message.
                        rxProgress(UserService.INSTANCE.resetPwd(ResetPwdBody(oldPwd, newPwd)))
                                .filter { it.msg == true }
                                .doOnNext {
                                    Toaster.toast("修改成功，请重新登陆")
                                    // The logout happens before navigation and finish, so the
                                    // auth-code screen opens with no account signed in.
                                    AccountManager.logout()
                                    navUrlScheme(this@ResetPwdActivity, "mainto://app/authCode")
                                    finish()
                                }
                                .subscribe()
                    }
                }
                .create()

        binding.btnConfirm.setOnClickListener {
            // Null field text becomes an empty string, so the blank check below catches it.
            oldPwd = this@ResetPwdActivity.binding.etOldPwd.text?.toString() ?: ""
            newPwd = this@ResetPwdActivity.binding.etNewPwd.text?.toString() ?: ""
            confirmNewPwd = this@ResetPwdActivity.binding.etConfirmNewPwd.text?.toString() ?: ""

            // The checks run in this order, and the first one that fails toasts and returns, so
            // only one message shows. For example, an old password of five characters stops at the
            // next check, and the new fields are never compared.
            if (oldPwd.isBlank()) {
                Toaster.toast("请输入旧密码")
                return@setOnClickListener
            }
            if (oldPwd.length < 6) {
                Toaster.toast("旧密码有误，密码长度至少六位")
                return@setOnClickListener
            }

            if (newPwd.isBlank()) {
                Toaster.toast("请输入新密码")
                return@setOnClickListener
            }
            if (newPwd.length < 6) {
                Toaster.toast("新密码长度至少六位")
                return@setOnClickListener
            }

            if (newPwd != confirmNewPwd) {
                Toaster.toast("两次新密码输入不一致")
                return@setOnClickListener
            }

            // This check runs last, after the new password and its confirmation are known to
            // match.
            if (newPwd == oldPwd) {
                Toaster.toast("新密码与旧密码相同")
                return@setOnClickListener
            }

            alertDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        alertDialog.dismiss()
    }
}
