package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.ui.ext.gone
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneChangeOriginPhoneBinding

import kotlinx.coroutines.launch

class ChangeOriginPhoneScene : BaseScene() {
    /***************************** Properties begin *******************************/

    // VIEW
    private val binding by viewBind<MineSceneChangeOriginPhoneBinding>()

    // STATE
    private val userStore by StoreViewModel(this, UserStore.SINGLETON)

    /***************************** Properties end *********************************/

    override val titleRes = R.string.mine_change_phone_title

    override fun initView() = binding

    /**
     * Hides the success tips and clVsIv; both the password and SMS checks call this when the
     * result is true.
     */
    fun gotoNextPage() {
        binding.tipsSuccess.gone()
        binding.clVsIv.gone()
    }

    /**
     * A false result or an ApiError keeps the user on this page and only shows a toast.
     */
    private fun requestPwdSubmit(password: String) {
        asyncScope.launch {
            userStore.verifyPassword(password).collect(
                { success: Boolean ->
                    when(success) {
                        true -> gotoNextPage()
                        false -> Toaster.toast("输入密码错误")
                    }
                },
                { e: ApiError ->
                    Toaster.toast(e.message.toString())
                }
            )
        }
    }

    /**
     * Unlike the password path, a rejected code and an ApiError both clear the typed code before
     * the toast.
     */
    private fun requestSmsCodeSubmit(code: String) {
        asyncScope.launch {
            userStore.verifySmsCode(code).collect(
                { success: Boolean ->
                    when(success) {
                        true -> gotoNextPage()
                        false -> {
                            // A rejected code is cleared so it can be typed again
                            binding.codes.clearText()
                            Toaster.toast(R.string.mine_toast_sms_code_error)
                        }
                    }
                },
                { e: ApiError ->
                    binding.codes.clearText()
                    Toaster.toast(e.message.toString())
                }
            )
        }
    }
}
