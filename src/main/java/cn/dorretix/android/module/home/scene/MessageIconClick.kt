/*
 * A click handler run as a function: when UserCask reports a login, it clears the message icon's
 * selected state and pushes MessageScene; otherwise it routes to the login page.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.home.databinding.HomeSceneHomeBinding

internal class MessageIconClick(
    private val binding: HomeSceneHomeBinding,
    private val scene: HomeScene
) : () -> Unit {

    override fun invoke() {
        if (UserCask.isLogin) {
            binding.ivMsg.isSelected = false
            scene.push(MessageScene::class.java)
        } else {
            scene.route("mainto://app/login")
        }
    }

}
