/*
 * Shows member benefits as a swipeable carousel. benefits feeds the adapter, and show(benefit)
 * attaches the adapter to the pager and jumps to that benefit's page before displaying. A tap on a
 * page's button reports that benefit to onItemBtnClick and closes the dialog.
 */
package cn.dorretix.mine.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.base.BaseApp
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.dp2px
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineDialogMemberBenefitsBinding
import cn.dorretix.mine.model.MemberBenefit
import cn.dorretix.mine.ui.adapter.MemberBenefitDialogAdapter

import kotlin.math.abs

class MemberBenefitsDialog(context: Context) : FullScreenDialog(context) {

    private val binding = MineDialogMemberBenefitsBinding.inflate(layoutInflater, container, false)
    private val adapter = MemberBenefitDialogAdapter()

    var onItemBtnClick : ((MemberBenefit) -> Unit)? = null
    var benefits: List<MemberBenefit> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // The whole list is replaced, so the adapter gets a full refresh rather than per-item
            // notifications.
            adapter.setBenefits(value)
            adapter.notifyDataSetChanged()
        }


    init {
        setContentView(binding.root)
        adapter.setOnBtnClick{
            onItemBtnClick?.invoke(it)
            dismiss()
        }
        binding.ibClose.setOnClickListener {
            dismiss()
        }
        with(binding.pager) {
            // Keeps up to 6 pages on each side laid out, so neighbours pulled inward by the
            // transformer below already exist.
            offscreenPageLimit = 6
        }
        // Neighbouring pages are pulled inward and shrunk by their distance from the center
        binding.pager.setPageTransformer{ view, position ->
            val scaleNum = (1 - 0.2f * abs(position))
            // Example: position 1 gives scale 0.8 and a 96dp shift to the left; position -0.5
            // gives scale 0.9 and a 48dp shift to the right.
            view.translationX = -1 * position * BaseApp.sAppContext.dp2px(96f)
            view.scaleX = scaleNum
            view.scaleY = scaleNum
        }
    }

    fun show(benefit: MemberBenefit) {
        val position = benefits.indexOf(benefit)
        // The adapter is attached only when the benefit is in the list; otherwise the dialog opens
        // without it being set here.
        if (position != -1) {
            findViewById<ViewPager2>(R.id.pager).apply {
                adapter = this@MemberBenefitsDialog.adapter
            }
            binding.pager.setCurrentItem(position, false)
        }
        show()
    }
}
