/*
 * Shows a full-screen dialog that announces a member-level upgrade, styled by the current
 * account's level. The constructor inflates the layout and wires the go button and the close icon.
 * It then picks the background, foreground and content images and the content's aspect ratio from
 * AccountManager's account level. Overriding show adds a short bounce to the content image once
 * the dialog is visible.
 */
package cn.dorretix.mine.ui.dialog

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import cn.dorretix.base.BaseApp
import cn.dorretix.base.model.Account.MemberLevel
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineDialogMemberUpgradeBinding
import cn.dorretix.mine.ui.activity.MemberActivity

class MembershipUpgradeDialog(context: Context) : FullScreenDialog(context) {
    private val binding = MineDialogMemberUpgradeBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)

        // The member screen is opened from the dialog's context before the dialog dismisses
        // itself.
        binding.btnGoMemberAct.setOnClickListener {
            context.navActivity(MemberActivity::class.java)
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }

        // A null account, or a level other than V1 to V4, falls into the empty else branch, so the
        // three images stay as the layout defines them.
        when (AccountManager.account?.userLevel) {
            // V1 reuses the V4 background and foreground but shows its own content image at the
            // 0.7827 ratio shared with V2.
            MemberLevel.V1 -> {
                binding.ivBg.setActualImageResource(R.drawable.mine_bg_dialog_member_upgrade_v4)
                binding.ivFg.setActualImageResource(R.drawable.mine_fg_dialog_member_upgrade_v4)
                binding.ivContent.setActualImageResource(R.drawable.mine_ic_dialog_member_upgrade_new_sytem)
                binding.ivContent.setAspectRatio(0.7827f)
            }

            MemberLevel.V2 -> {
                binding.ivBg.setActualImageResource(R.drawable.mine_bg_dialog_member_upgrade_v2)
                binding.ivFg.setActualImageResource(R.drawable.mine_fg_dialog_member_upgrade_v2)
                binding.ivContent.setActualImageResource(R.drawable.mine_ic_dialog_member_upgrade_v2)
                binding.ivContent.setAspectRatio(0.7827f)
            }

            MemberLevel.V3 -> {
                binding.ivBg.setActualImageResource(R.drawable.mine_bg_dialog_member_upgrade_v3)
                binding.ivFg.setActualImageResource(R.drawable.mine_fg_dialog_member_upgrade_v3)
                binding.ivContent.setActualImageResource(R.drawable.mine_ic_dialog_member_upgrade_v3)
                binding.ivContent.setAspectRatio(0.6415f)
            }

            MemberLevel.V4 -> {
                binding.ivBg.setActualImageResource(R.drawable.mine_bg_dialog_member_upgrade_v4)
                binding.ivFg.setActualImageResource(R.drawable.mine_fg_dialog_member_upgrade_v4)
                binding.ivContent.setActualImageResource(R.drawable.mine_ic_dialog_member_upgrade_v4)
                binding.ivContent.setAspectRatio(0.6415f)
            }

            else -> {}
        }
    }

    override fun show() {
        super.show()
        // The bounce begins 400 ms after show. The content rises 40 dp in 200 ms at constant
        // speed, then the end action drops it by the same 40 dp in 100 ms with acceleration, so
        // the net translation is zero.
        binding.ivContent.animate()
            .setStartDelay(400)
            .translationYBy(-BaseApp.sAppContext.dp2px(40).toFloat())
            .setInterpolator(LinearInterpolator())
            .setDuration(200)
            .withEndAction {
                binding.ivContent.animate()
                    .translationYBy(BaseApp.sAppContext.dp2px(40).toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(100)
            }
            .start()
    }
}
