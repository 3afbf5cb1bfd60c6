/*
 * Builds the settings screen: initView first starts listening for user-update events, then wires
 * each row to a route, a pushed scene or a web page, and returns the binding. Web rows append the
 * encoded target URL as the url query parameter of the web route. Logout shows a loading modal,
 * calls the store's logout action, then dismisses the modal. The screen itself is removed only
 * when a "logout" event arrives on the bus.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneSettingBinding
import cn.dorretix.android.service.agreement.cask.UserAgreementCask

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** 系统设置 */
class SettingScene : BaseScene() {
    override val titleRes: Int = R.string.mine_title_setting

    /**
     * Delegated to SettingSceneViewBind, which inflates MineSceneSettingBinding for this scene.
     */
    private val binding by SettingSceneViewBind(this)

    /**
     * The user store obtained through UserStore.SINGLETON; the logout row runs its action.
     */
    internal val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    override fun initView(): MineSceneSettingBinding {
        // Started before the clicks are wired, so the logout event is already being collected when
        // the logout row is used.
        flowEvent()

        // 个人信息
        binding.flProfile.debounceClick {
            route("mainto://app/profile")
        }
        // 账户安全
        binding.flAccountSecurity.debounceClick {
            push(AccountSecurityScene::class.java)

        }
        // 隐私设置
        binding.flPrivacy.debounceClick {
            push(PrivacySettingScene::class.java)
        }
        // 意见反馈
        binding.flFeedback.debounceClick {
            route("mainto://app/web?url=" + "https://m.studio.example/index.html#/feedbackTransit".urlEncode())
        }
        // 服务使用协议
        binding.flServiceUsageAgreement.debounceClick {
            route("mainto://app/web?url=" + UserAgreementCask.serviceAgreementUrl.urlEncode())
        }
        // 会员权益协议
        binding.flayoutMemberBenefitsDesc.debounceClick {
            route("mainto://app/web?url=" + UserAgreementCask.accountAndUsageProtocolUrl.urlEncode())
        }
        // 放心服务
        binding.flStandardService.debounceClick {
            route("mainto://app/web?url=" + "https://m.studio.example/index.html#/standardService".urlEncode())
        }
        // 经营资质
        binding.flayoutBusinessQualifications.debounceClick {
            route("mainto://app/web?url=" + "https://m.studio.example/h5/index.html#/certificate/detail?miniChannel=himo".urlEncode())
        }
        // 关于
        binding.flAbout.debounceClick {
            push(AboutScene::class.java)
        }
        // 退出登录
        binding.llLogout.debounceClick {
            // The loading modal stays up until pbcLogout returns; leaving the screen is driven by
            // the bus event, not by this call.
            asyncScope.launch {
                modal.apply {
                    // 显示一个 Loading 弹窗
                    loading(null)
                    // 调用退出登录接口
                    with(UserStore) { userStore.action.pbcLogout() }
                    // 关闭 Loading 弹窗
                    dismiss()
                }
            }
        }

        return binding
    }

    private fun flowEvent() {
        asyncScope.launch {
            // collectLatest handles each new event as it arrives; only the value "logout" removes
            // this scene from the navigator, and other values do nothing.
            BUS.match<String>("event_user_update").collectLatest {
                when (it) {
                    "logout" -> {
                        // 退出登录成功，结束该页面
                        navigator.remove(this@SettingScene)
                    }
                }
            }
        }
    }
}
