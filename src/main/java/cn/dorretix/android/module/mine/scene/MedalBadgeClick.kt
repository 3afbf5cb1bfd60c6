/*
 * Hides the medal badge and sends false on the tab badge event, then routes logged-in users to the
 * medal list page and everyone else to login.
 */
package cn.dorretix.android.module.mine.scene

import android.view.View
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.mine.databinding.MineSceneMineBinding

/** 勋章点击事件 */
private class MedalBadgeClick(
    private val binding: MineSceneMineBinding,
    private val scene: MineScene
) : () -> Unit {

    override fun invoke() {
        binding.badgeMedal.visibility = View.GONE
        BUS.send("event_show_tab_mine_badge", false)
        if (UserCask.isLogin) {
            //数据埋点
            scene.collectBannerData(0, "账户icon", "勋章", 2)
            // The page URL is encoded so it stays a single url query value of the web route.
            scene.route("mainto://app/web?url=" + urlEncode("https://m.studio.example/index.html#/medal/list"))
        } else {
            scene.route("mainto://app/login")
        }
    }

}
