/*
 * Shows a points summary header at adapter position 0, followed by one card per milestone, so
 * position p maps to data.milestones[p - 1]. setData swaps in a whole MilestoneData and asks for a
 * full rebind. getItemViewType picks the row type, createBind inflates the matching binding and
 * bind fills it from the shared data field. Header and milestone views open dialogs that are built
 * lazily from the constructor context and reused. Clicks on a milestone's action button go to the
 * optional onMilestoneClick callback.
 */
package cn.dorretix.android.module.mine.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.ui.ext.shadowed
import cn.dorretix.android.bu.user.model.MilestoneData
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineItemMilestoneBinding
import cn.dorretix.android.module.mine.databinding.MineItemMilestoneHeaderBinding
import cn.dorretix.android.module.mine.dialog.MilestoneExplainDialog
import cn.dorretix.android.module.mine.dialog.MilestoneMemoryPointsExplainDialog
import cn.dorretix.android.module.mine.dialog.MilestoneNoteDialog

/**
 * The context is kept only to build the three dialogs; views read their own context from their
 * binding.
 */
class MilestoneAdapter(private val context: Context) : ViewBindingAdapter() {

    companion object {
        /**
         * Row types returned by getItemViewType; createBind and bind switch on these two values.
         */
        const val TYPE_HEADER = 1
        const val TYPE_MILESTONE = 2
    }

    /**
     * Returns the generated binding's inflate function for the row type, and any value other than
     * the two constants throws.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_HEADER -> MineItemMilestoneHeaderBinding::inflate
            TYPE_MILESTONE -> MineItemMilestoneBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    /**
     * Each cast below holds only because createBind inflated the binding for the same view type
     * that getItemViewType reports for this position.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            TYPE_HEADER -> {
                binding as MineItemMilestoneHeaderBinding
                binding.tvMemoryPoints.text = data.currentIntegral.toString()
                binding.tvExpirePoints.text =
                    binding.context.resString(
                        R.string.mine_format_expire_memorial_points,
                        data.toExpireIntegral
                    )
                // Listeners are set again on every bind, so a reused header view always opens this
                // adapter's dialogs.
                binding.ibMemoryPointExplain.setOnClickListener {
                    milestoneMemoryPointsExplainDialog.show()
                }
                binding.btnBenefitExplain.setOnClickListener {
                    milestoneExplainDialog.show()
                }
            }
            TYPE_MILESTONE -> {
                binding as MineItemMilestoneBinding
                // Only the last row gets the 72dp bottom margin, and every other row is set back
                // to 0 because a recycled view may have been last. For example, with 3 milestones
                // itemCount is 4, so only position 3 gets the margin.
                binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = when (position) {
                        itemCount - 1 -> binding.context.dp2px(72f)
                        else -> 0
                    }
                }
                binding.clContent.shadowed(
                    bgColor = Color.WHITE,
                    shadowColor = binding.context.resColor(R.color.base_shadow_grey),
                    corner = binding.context.dp2px(12f).toFloat(),
                    dx = 0f,
                    dy = binding.context.dp2px(3f).toFloat(),
                    radius = binding.context.dp2px(12f).toFloat(),
                )
                // The header takes position 0, so the milestone index is one less than the adapter
                // position.
                val milestone = data.milestones[position - 1]
                binding.tvTitle.text = binding.context.resString(
                    R.string.mine_milestone_title,
                    milestone.integral
                )
                // Only the first occurrence of the count's digits in the description is coloured;
                // if the digits are absent no span is applied and the plain description is shown.
                val startIndex = milestone.description.indexOf(milestone.count.toString())
                if (startIndex != -1) {
                    binding.tvBenefit.text = SpannableStringBuilder(milestone.description).apply {
                        this.setSpan(
                            ForegroundColorSpan(
                                binding.context.resColor(R.color.mine_member_yellow_light)
                            ), startIndex, startIndex + milestone.count.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    binding.tvBenefit.text = milestone.description
                }
                binding.ivMilestone.setImageURI("https://cdn.example/" + milestone.rewardIcon)
                // Progress starts from the previous milestone's integral, or 0 for the first one
                val preIntegral = data.milestones.getOrNull(position - 2)?.integral ?: 0
                binding.tvProgressStart.text = preIntegral.toString()
                binding.tvProgressEnd.text = milestone.integral.toString()
                // The bar shows the percentage of the way from the previous milestone to this one,
                // using integer division. For example, previous 100, target 200 and current 150
                // give 50 * 100 / 100 = 50. A current value at or below the previous milestone
                // gives 0.
                val progress = data.currentIntegral - preIntegral
                val totalProgress = milestone.integral - preIntegral
                when {
                    progress > 0 && totalProgress > 0 -> {
                        binding.pbUpgrade.progress = progress * 100 / totalProgress
                    }
                    else -> {
                        binding.pbUpgrade.progress = 0
                    }
                }
                binding.tvProgressTip.text = binding.context.resString(
                    R.string.mine_milestone_gap,
                    milestone.integral - data.currentIntegral
                )
                // The gap text is set even when the milestone is already reached, where it would
                // be zero or negative, but it is hidden in that case.
                binding.tvProgressTip.isVisible = data.currentIntegral < milestone.integral
                // Coupon and product-card milestones enable the button only while waiting. Retail
                // milestones also enable it once received, where it offers the exchange code. Only
                // retail maps VERIFIED to a label, and other milestone types change neither the
                // button's text nor its enabled state.
                when (milestone.type) {
                    MilestoneData.MileStone.Type.COUPON,
                    MilestoneData.MileStone.Type.PRODUCT_CARD -> {
                        binding.btn.isEnabled =
                            milestone.receiveStatus == MilestoneData.MileStone.ExchangeStatus.WAITING
                        binding.btn.text = when (milestone.receiveStatus) {
                            MilestoneData.MileStone.ExchangeStatus.NONE -> binding.context.resString(
                                R.string.mine_btn_not_get
                            )
                            MilestoneData.MileStone.ExchangeStatus.WAITING -> binding.context.resString(
                                R.string.mine_btn_wait_exchange
                            )
                            MilestoneData.MileStone.ExchangeStatus.RECEIVED -> binding.context.resString(
                                R.string.mine_ben_exchanged
                            )
                            MilestoneData.MileStone.ExchangeStatus.EXPIRED -> binding.context.resString(
                                R.string.mine_btn_expired
                            )
                            else -> ""
                        }
                    }
                    MilestoneData.MileStone.Type.RETAIL -> {
                        binding.btn.isEnabled =
                            milestone.receiveStatus == MilestoneData.MileStone.ExchangeStatus.RECEIVED
                                    || milestone.receiveStatus == MilestoneData.MileStone.ExchangeStatus.WAITING
                        binding.btn.text = when (milestone.receiveStatus) {
                            MilestoneData.MileStone.ExchangeStatus.NONE -> binding.context.resString(
                                R.string.mine_btn_not_get
                            )
                            MilestoneData.MileStone.ExchangeStatus.WAITING -> binding.context.resString(
                                R.string.mine_btn_wait_exchange
                            )
                            MilestoneData.MileStone.ExchangeStatus.RECEIVED -> binding.context.resString(
                                R.string.mine_btn_exchange_code
                            )
                            MilestoneData.MileStone.ExchangeStatus.EXPIRED -> binding.context.resString(
                                R.string.mine_btn_expired
                            )
                            MilestoneData.MileStone.ExchangeStatus.VERIFIED -> binding.context.resString(
                                R.string.mine_ben_exchanged
                            )
                            else -> ""
                        }
                    }
                    else -> {}
                }
                // The note dialog gets the milestone captured for this bind, so a recycled view
                // shows the note for its current row.
                binding.ibNote.setOnClickListener {
                    milestoneNoteDialog.show(milestone)
                }
                // With no callback set the click does nothing. A disabled button does not fire
                // this listener, so in practice the callback sees only the statuses enabled above.
                binding.btn.setOnClickListener {
                    onMilestoneClick?.invoke(milestone)
                }
            }
        }
    }

    /**
     * One header row plus one row per milestone, so an empty milestone list still shows the
     * header.
     */
    override fun getItemCount(): Int {
        return data.milestones.size + 1
    }

    var onMilestoneClick: ((MilestoneData.MileStone) -> Unit)? = null
    /**
     * Replaced wholesale by setData, and read by bind and getItemCount for every row.
     */
    private var data = MilestoneData()
    /**
     * Each dialog is created on first click and reused for every later click, so all rows share
     * one instance of each.
     */
    private val milestoneExplainDialog: MilestoneExplainDialog by lazy {
        MilestoneExplainDialog(context)
    }
    private val milestoneMemoryPointsExplainDialog: MilestoneMemoryPointsExplainDialog by lazy {
        MilestoneMemoryPointsExplainDialog(context)
    }
    private val milestoneNoteDialog: MilestoneNoteDialog by lazy {
        MilestoneNoteDialog(context)
    }

    /**
     * Replaces the data and rebinds every row, header included, since any milestone's progress
     * depends on the shared current points.
     */
    fun setData(data: MilestoneData) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Only position 0 is the header, and every later position is a milestone card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            else -> TYPE_MILESTONE
        }
    }
}
