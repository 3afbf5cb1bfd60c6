/*
 * Shows an account-security screen with the cached user's phone number, a password entry, an
 * account-cancellation web page and a phone-rebinding flow. initView fills the views from
 * UserCask, wires the click handlers and starts a bus subscription that removes the scene when a
 * logout update arrives. Tapping the phone row asks the user store for the phone status, then
 * shows one of two dialogs or pushes the next scene.
 */
package cn.dorretix.android.module.mine.scene

import androidx.core.text.HtmlCompat
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.PhoneStatus
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAccountSecurityBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AccountSecurityScene : BaseScene() {
    private val binding by viewBind(MineSceneAccountSecurityBinding::inflate)
    override val titleRes = R.string.mine_account_security

    override fun initView(): MineSceneAccountSecurityBinding = binding.apply {
        UserCask.user?.phone?.let { tvPhoneNumber.text = it }
        flowEvent()
        // The label is set only once, here, while the click handler below reads hasPassword again
        // on each tap. A null user or a null flag counts as having no password.
        tvEditPwd.text = if (UserCask.user?.hasPassword == true) {
            resString(R.string.mine_mine_item_change_pwd)
        } else {
            resString(R.string.mine_mine_item_set_pwd)
        }

        // 修改密码
        flEditPwd.debounceClick(2000) {
            if (UserCask.user?.hasPassword == true) {
                push(ModifyPwdScene::class.java)
            } else {
                // 设置密码
                route("mainto://app/set_pwd")
            }
        }
        // 注销账号
        flDeleteAccount.debounceClick(2000) {
            val htmlUrl = "https://m.photostudio.example/index.html#/accountCancel/phone"
            route("mainto://app/web?url=${htmlUrl.urlEncode()}")
        }

        clBindPhone.debounceClick(2000) {
            requestCheckPhone()
        }
    }

    /**
     * collectLatest drops handling of an earlier event when a newer one arrives. Only the "logout"
     * value removes this scene; other values are ignored.
     */
    private fun flowEvent() = asyncScope.launch {
        BUS.match<String>("event_user_update").collectLatest {
            if (it == "logout") {
                navigator.remove(this@AccountSecurityScene)
            }
        }
    }

    private fun requestCheckPhone() = asyncScope.launch {
        RespProcessor<PhoneStatus>().onData {
            // The branches are checked in order, so the time-limit dialog wins over the
            // pending-order dialog. A null flag counts as false, and a scene is pushed only when
            // neither flag is true.
            when {
                it.hasChangePhoneInTimeLimit == true -> showHalfYearDialog(
                    it.changePhoneTimeSpan,
                    it.nextChangePhoneTime
                )

                it.hasUncompletedOrder == true -> {
                    showHasOrderDialog()
                }

                else -> {
                    push(ChangeOriginPhoneScene::class.java)
                }
            }
        }.onError {
            // Any request error is shown as a toast, and the user stays on this screen.
            Toaster.toast(it.message.toString())
        }.requestJavaApi {
            UserStore.run {
                SINGLETON.action.getPhoneStatus(UserCask.user?.phone ?: "", type = 2)
            }
        }
    }

    /**
     * allowDay and allowDate fill the two format arguments of the string resource before its HTML
     * is parsed.
     */
    private fun showHalfYearDialog(allowDay: Int, allowDate: String) = binding.run {
        val spanned = HtmlCompat.fromHtml(
            context.resString(R.string.mine_dialog_content_half_year, allowDay, allowDate),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The non-null assertion throws if the scene has no context by the time the response
        // arrives.
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.mine_dialog_title_half_year)
            .setContent(spanned)
            .setSingleButton(true)
            .setConfirmText(R.string.base_known)
            .setOnConfirmClick {
                // The dialog has only one button, and it just closes the dialog.
                it.dismiss()
            }
            .show()
    }

    private fun showHasOrderDialog() = binding.run {
        val spanned = HtmlCompat.fromHtml(
            context.resString(R.string.mine_dialog_content_has_order),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.mine_dialog_title_has_order)
            .setContent(spanned)
            .setConfirmText(R.string.mine_view_order)
            .setOnConfirmClick { dialog ->
                dialog.dismiss()
                // The dialog is dismissed before the route call, so it is not left open behind the
                // orders tab.
                route("mainto://app/main?tab=orders")
            }
            .setCancelText(R.string.base_known)
            .setOnCancelClick {
                it.dismiss()
            }
            .show()
    }
}
