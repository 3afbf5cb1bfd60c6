/*
 * Builds the privacy settings screen: one row pushes the personalization scene and three rows open
 * web pages through the in-app route, with the personalization row shown only when a stored
 * agreement flag is set.
 */
package cn.dorretix.android.module.mine.scene

import androidx.core.view.isVisible
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineScenePrivacySettingBinding
import cn.dorretix.android.service.agreement.cask.UserAgreementCask

class PrivacySettingScene : BaseScene() {

    override val titleRes = R.string.mine_title_privacy_setting

    /**
     * The binding is inflated lazily through viewBind, and initView configures and returns this
     * same instance.
     */
    private val binding by viewBind(MineScenePrivacySettingBinding::inflate)

    override fun initView(): MineScenePrivacySettingBinding {
        return binding.apply {

            // 仅用户同意了隐私协议才显示
            flPersonalize.isVisible = UserCertCask.appFirstAgreePrivacy

            // 个性化开关
            flPersonalize.debounceClick {
                push(PersonalizeSwitchScene::class.java)
            }
            // 隐私协议
            flPrivacy.debounceClick {
                route("mainto://app/web?url=${UserAgreementCask.privacyAgreementUrl.urlEncode()}")
            }
            // 个人信息收集清单
            flUserInfoCollectionList.debounceClick {
                // Encoding keeps characters such as the '#' fragment inside the url parameter
                // rather than splitting the route string.
                route("mainto://app/web?url=${"https://m.mine-app.example/index.html#/personalInfoList".urlEncode()}")
            }
            // 第三方信息收集清单
            flThirdInfoCollectionList.debounceClick {
                route("mainto://app/web?url=${UserAgreementCask.thirdAgreementUrl.urlEncode()}")
            }
        }
    }

}
