/*
 * Shows how far a member is toward a member level, with experience and spending each written as
 * current over required and drawn as a percentage bar. show() fills the views through render() and
 * then opens the dialog, unless the rule's level is below the user's level or the user is V4.
 * render() repeats that check and dismisses instead. Both buy buttons close the dialog and route
 * the scene to the home tab, and the know button only closes it.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import android.content.Context
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.user.model.MemberLevel
import cn.dorretix.android.bu.user.model.MemberRule
import cn.dorretix.android.bu.user.model.User
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineDialogLevelProgressBinding
import cn.dorretix.android.module.mine.utils.Constant
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//会员等级升级进度弹窗
class LevelProgressDialog(context: Context, val scene: BaseScene) : Dialog(context) {
    private val binding = MineDialogLevelProgressBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.btnToBuyOne.setOnClickListener { toBuy(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        binding.btnBuyTwo.setOnClickListener { toBuy(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        binding.btnKnow.setOnClickListener { dismiss(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
    }

    fun show(userLevel: User.MemberInfo, rule: MemberRule) {
        render(userLevel, rule)
        val current = userLevel.userLevel
        val level = rule.level
        // Levels are compared by MemberLevel's own ordering. If either level is null, this check
        // does not apply and the dialog opens.
        if (current != null && level != null && (level < current || current == MemberLevel.V4)) return
        show()
    }

    private fun render(userInfo: User.MemberInfo, rule: MemberRule) {
        // With no user level nothing is filled in, yet show() still opens the dialog, because its
        // own check needs both levels to be non-null.
        val userLevel = userInfo.userLevel ?: return
        val level = rule.level
        // Dismisses when the rule's level is below the user's, or the user is already V4, and
        // stops rendering.
        if (level != null && (level < userLevel || userLevel == MemberLevel.V4)) {
            dismiss()
            return
        }
        binding.tvTitle.text = binding.context.resString(
            R.string.mine_dialog_title_level_progress,
            Constant.getMemberLevelShow(binding.context, rule.level ?: MemberLevel.V1)
        )
        binding.tvProgressMemoryPoints.text = "${userInfo.userExp}/${rule.exp}"
        binding.tvProgressConsumeSum.text = "${userInfo.consumeNum}/${rule.consumeNum}"
        // Example: userExp 150 against rule.exp 300 gives 150.0 / 300 * 100 = 50, truncated to an
        // Int. The Double division keeps fractions until the final toInt(), and values over the
        // requirement give more than 100.
        binding.pbMemoryPoints.progress = (userInfo.userExp.toDouble() / rule.exp * 100).toInt()
        binding.pbConsumeSum.progress = (userInfo.consumeNum.toDouble() / rule.consumeNum * 100).toInt()
    }

    private fun toBuy() {
        // Dismisses before routing, so the dialog does not stay over the scene it leaves.
        dismiss()
        scene.route("mainto://app/main?tab=home")
    }
}
