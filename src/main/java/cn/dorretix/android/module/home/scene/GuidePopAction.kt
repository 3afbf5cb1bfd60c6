/*
 * Advances a two-step guide popup: step 1 hides the cart and contact buttons and shows step 2,
 * while any other step records the guide as seen and restores the buttons.
 */
package cn.dorretix.android.module.home.scene

import android.view.View
import cn.dorretix.android.arch.utils.AppInfo
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.bu.user.cask.UserCask

class GuidePopAction(
    private val step: Int,
    private val scene: HomeScene
): () -> Unit {
    override fun invoke() {
        if (step == 1) {
            scene.binding.flCart.visibility = View.GONE
            scene.binding.ibContactService.visibility = View.GONE
            scene.showGuidePop(2)
        } else {
            GuideCask.guideVersion = AppInfo.versionCode()
            GuideCask.guideHome = true

            // The cart button comes back only for logged-in users.
            if (UserCask.isLogin) {
                scene.binding.flCart.visibility = View.VISIBLE
            }
            scene.binding.ibContactService.visibility = View.VISIBLE
        }
    }

}
