/*
 * Full-screen pager of member benefit cards, with an indicator bound to the pager whose count
 * follows the benefit list. Setting benefits pushes the list into the adapter and the indicator,
 * and show(benefit) then attaches the adapter, jumps to that benefit and opens the dialog. A
 * card's button closes the dialog before passing its benefit on to onItemBtnClick.
 */
package cn.dorretix.android.module.mine.dialog

import android.content.Context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.user.model.MemberBenefit
import cn.dorretix.android.module.mine.adapter.MemberBenefitDialogAdapter
import cn.dorretix.android.module.mine.databinding.MineDialogMemberBenefitsBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//会员权益详情弹窗对话框
class MemberBenefitsDialog(context: Context, scene: BaseScene) : FullScreenDialog(context) {
    private val binding = MineDialogMemberBenefitsBinding.inflate(layoutInflater, container, false)

    private val adapter = MemberBenefitDialogAdapter(scene)

    var onItemBtnClick: ((benefit: MemberBenefit) -> Unit)? = null
    /**
     * Must be set before show(benefit), which looks the benefit up in this list by equality.
     */
    var benefits: List<MemberBenefit> = emptyList()
        set(value) {
            field = value
            adapter.replace(value)
            binding.pbBenefit.sum = value.size
        }

    init {
        setContentView(binding.root)
        adapter.onBtnClick = { dismiss();onItemBtnClick?.invoke(it) }
        binding.ibClose.setOnClickListener { dismiss();SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        binding.pbBenefit.bindPager(binding.pager)
        binding.pager.setOffscreenPageLimit(1);
        // Example: a neighbour at position 1 is scaled to 1 - 0.2 = 0.8 and shifted 96dp back
        // toward the centre, so side cards show beside the current card at 80% size.
        binding.pager.setPageTransformer { page, position ->
            val scale = 1 - 0.2f * kotlin.math.abs(position)
            page.translationX =
                -1 * position * context.dp2px(96f + 0f + 0f)
            page.scaleX = scale
            page.scaleY = scale
        }

    }

    fun show(benefit: MemberBenefit) {
        val index = benefits.indexOf(benefit)
        // A benefit not found in the list skips attaching the adapter, so the pager opens with
        // whatever adapter it already had, if any.
        if (index != -1) {
            binding.pager.adapter = adapter
            binding.pager.setCurrentItem(index, false)
            // The limit is raised after positioning, which keeps up to seven pages built on each
            // side of the current one.
            binding.pager.setOffscreenPageLimit(7)
        }
        show()
    }
}
