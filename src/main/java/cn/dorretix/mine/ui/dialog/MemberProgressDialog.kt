/*
 * Shows the member's progress toward the next level in two rows, consumptions and memory points.
 * Each row has current/target text over a MemberProgressDrawable background whose last argument is
 * that ratio. All values are read once from AccountManager.account during construction, so the
 * built dialog does not follow later account changes. Each of the three buttons performs its
 * action and then dismisses.
 */
package cn.dorretix.mine.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.os.bundleOf
import cn.dorretix.base.BaseApp
import cn.dorretix.base.event.SelectTabEvent
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.RxBus
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineDialogMemberProgressBinding
import cn.dorretix.mine.ui.activity.MineWebActivity
import cn.dorretix.mine.ui.widget.MemberProgressDrawable

class MemberProgressDialog(context: Context) : FullScreenDialog(context) {

    private val binding = MineDialogMemberProgressBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.btnConsume.setOnClickListener {
            // The main activity lives in the app module, so it is looked up by name
            val mainClazz = Class.forName("cn.dorretix.maintoapp.ui.activity.MainActivity") as Class<out Activity>
            navActivity(context, mainClazz)
            // The tab choice is sent as a SelectTabEvent on RxBus rather than as an extra in the
            // launch, which carries no bundle.
            RxBus.Instance().send(SelectTabEvent("booking"))
            dismiss()
        }
        binding.btnMemoryPoint.setOnClickListener {
            // The memory points page opens in MineWebActivity, with its URL passed under the
            // "extra_url" key.
            navActivity(context, MineWebActivity::class.java, bundleOf("extra_url" to MineConstants.MY_MEMORY_POINTS_URL))
            dismiss()
        }

        binding.btnKnow.setOnClickListener {
            dismiss()
        }

        // With no account, the texts and backgrounds keep whatever the inflated layout gives them.
        val account = AccountManager.account
        if (account != null) {
            // Shown as current over target; for example, 3 consumptions of 10 needed reads "3/10".
            binding.tvConsumeSum.text =  "${account.consumeNum}/${account.nextConsumeTimes}"
            binding.tvMemoryPointsSum.text = "${account.userExp}/${account.nextScore}"

            // Arguments are the gradient start and end colours, the colour below the fill, the
            // indicator bitmap, sizes of 8dp and 20dp, and the fill fraction. The fraction
            // consumeNum / nextConsumeTimes is forced to float by the 1f factor; for example, 3 of
            // 10 gives 0.3.
            binding.llConsumeSum.background = MemberProgressDrawable(
                context.refColor(R.color.mine_member_progress_gradient_start),
                context.refColor(R.color.mine_member_progress_gradient_end),
                context.refColor(R.color.mine_member_progress_below),
                BitmapFactory.decodeResource(
                    context.resources, R.drawable.mine_ic_indicator_dialog_member_progress,
                    BitmapFactory.Options().also {
                        it.outWidth = BaseApp.sAppContext.dp2px(20f)
                        it.outHeight = BaseApp.sAppContext.dp2px(20f)
                    }
                ),
                BaseApp.sAppContext.dp2px(8f).toFloat(),
                BaseApp.sAppContext.dp2px(20f).toFloat(),
                ((account.consumeNum * 1f) / account.nextConsumeTimes)
            )

            // Built like the consumption bar, with its own decoded bitmap, and userExp / nextScore
            // as the fraction; for example, 150 of 200 gives 0.75.
            binding.llMemoryPoints.background = MemberProgressDrawable(
                context.refColor(R.color.mine_member_progress_gradient_start),
                context.refColor(R.color.mine_member_progress_gradient_end),
                context.refColor(R.color.mine_member_progress_below),
                BitmapFactory.decodeResource(
                    context.resources, R.drawable.mine_ic_indicator_dialog_member_progress,
                    BitmapFactory.Options().also {
                        it.outWidth = BaseApp.sAppContext.dp2px(20f)
                        it.outHeight = BaseApp.sAppContext.dp2px(20f)
                    }
                ),
                BaseApp.sAppContext.dp2px(8f).toFloat(),
                BaseApp.sAppContext.dp2px(20f).toFloat(),
                ((account.userExp * 1f) / account.nextScore)
            )
        }
    }

}
