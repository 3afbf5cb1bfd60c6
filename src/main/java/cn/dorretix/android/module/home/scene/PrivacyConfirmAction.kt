/*
 * On confirm, either ends the process at once for one specific distribution channel or routes to
 * the privacy settings page for all others.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.ui.ext.route
import kotlin.system.exitProcess

class PrivacyConfirmAction(
    private val scene: HomeScene
): () -> Unit {
    override fun invoke() {
        if (ConfigCask.channel == "oppo") {
            exitProcess(0)
        } else {
            scene.route("mainto://app/privacy_setting")
        }
    }

}
