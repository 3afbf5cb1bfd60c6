/*
 * Shows the about screen with the app version, and wires three debounced buttons: one starts an
 * update check when isHasNewVersion is true and otherwise shows a toast, and two open the service
 * and privacy agreement pages through an in-app web route.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.utils.AppInfo
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.utils.isHasNewVersion
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineSceneAboutBinding
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.appupdate.dialog.AppUpdater

class AboutScene : BaseScene() {

    private val binding by viewBind(MineSceneAboutBinding::inflate)
    /**
     * The updater is built lazily, on the first check-version click, so sceneContext must be
     * non-null by then, or the !! throws.
     */
    private val appUpdater: AppUpdater by lazy { AppUpdater(sceneContext!!) }

    override val titleRes = R.string.mine_title_about

    override fun initView() = binding.apply {
        tvVersion.text = resString(R.string.mine_format_version, "${AppInfo.versionName()}")
        btnCheckVersion.debounceClick {
            if (isHasNewVersion) {
                appUpdater.checkVersion()
            } else {
                Toaster.toast(R.string.mine_toast_no_new_version)
            }
        }
        btnServiceAgreement.debounceClick {
            // The agreement URL is encoded before it is appended as the url query value, so its
            // own ? and & characters stay inside that one parameter.
            val url = "mainto://app/web?url=" + urlEncode(UserAgreementCask.serviceAgreementUrl)
            route(url)
        }
        btnPrivacyAgreement.debounceClick {
            val url = "mainto://app/web?url=" + urlEncode(UserAgreementCask.privacyAgreementUrl)
            route(url)
        }
    }
}
