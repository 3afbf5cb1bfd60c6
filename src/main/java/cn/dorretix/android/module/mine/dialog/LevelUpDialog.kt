/*
 * Full-screen level-up dialog whose image depends on the level stored on the cached user and which
 * closes on its close icon. The image is picked once at construction, so a dialog built before the
 * level changes keeps the earlier picture.
 */
package cn.dorretix.android.module.mine.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.user.model.MemberLevel
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineDialogLevelUpBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LevelUpDialog(context: Context) : FullScreenDialog(context) {
    private val binding = MineDialogLevelUpBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        binding.ivContent.setActualImageResource(
            when (UserCask.user?.memberInfo?.userLevel) {
                MemberLevel.V2 -> R.drawable.mine_bg_dialog_level_up_v2
                MemberLevel.V3 -> R.drawable.mine_bg_dialog_level_up_v3
                MemberLevel.V4 -> R.drawable.mine_bg_dialog_level_up_v4
                else -> 0
            }
        )
    }
}
