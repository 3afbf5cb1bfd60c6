/*
 * Hides the medal badge in the mine binding and sends false on the tab-badge bus event.
 */
package cn.dorretix.android.module.mine.scene

import androidx.core.view.isGone
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.module.mine.databinding.MineSceneMineBinding

internal fun MineSceneMineBinding.hideMineBadge() {
    badgeMedal.isGone = true
    // 通知 Tab 红点同步消失。
    BUS.send("event_show_tab_mine_badge", false)
}
