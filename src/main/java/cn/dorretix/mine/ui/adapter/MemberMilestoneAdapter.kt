/*
 * Shows a list of milestone rewards in a RecyclerView, with each row bound from one
 * MileStoneData.MileStone. The owner assigns milestones, which redraws every row, and sets
 * onMilestoneClick to learn which item's button was tapped. Binding fills in the points, name and
 * description, and highlights the count inside the description. It also lets the user fold the
 * note open and shut. The background, the name color and the button's label and enabled state are
 * picked from the item's receiveStatus and type.
 */
package cn.dorretix.mine.ui.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemMemberMilestoneBinding
import cn.dorretix.mine.model.MileStoneData

class MemberMilestoneAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Assigning a new list swaps it in and calls notifyDataSetChanged, so every visible row is
     * rebound; there is no diffing, and changing the old list in place does not refresh the view.
     */
    var milestones: List<MileStoneData.MileStone> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Called with the bound row's item when its button is clicked; while null, clicks do nothing.
     */
    var onMilestoneClick: ((MileStoneData.MileStone) -> Unit)? = null
    var totalPoints: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            MineItemMemberMilestoneBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val item = milestones[position]
        holder.binding<MineItemMemberMilestoneBinding> {
            tvPoints.text = "${item.integral}"
            tvName.text = item.name
            // A null description becomes an empty string here, and the highlight step below is
            // skipped.
            val subDesc = SpannableString(item.description ?: "")
            item.description?.let {
                // Only the first place where the count's decimal text appears is found; for the
                // description "Buy 3 more" and count 3, index is 4 and the span covers 4 to 5. A
                // count that does not appear in the text leaves the description uncolored.
                val index = it.indexOf("${item.count}")
                if (index != -1) {
                    subDesc.setSpan(
                        ForegroundColorSpan(root.context.refColor(R.color.base_golden_tertiary)),
                        index,
                        index + "${item.count}".length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
            tvSubDesc.text = subDesc
            tvNote.text = item.note
            // Hides the divider under the last row only: with four items, positions 0 to 2 show it
            // and position 3 does not.
            divider.isVisible = position < milestones.size - 1
            // Both this label and the arrow toggle the note by reading its current visibility
            // rather than a stored flag, so the open or shut state lives in the view itself.
            // Collapsing sets the height to 0 and hides the note; expanding sets MATCH_PARENT and
            // shows it.
            tvExpandState.setOnClickListener {
                if (tvNote.visibility == View.VISIBLE) {
                    tvNote.layoutParams = (tvNote.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = 0
                    }
                    tvNote.isVisible = false
                    tvExpandState.text = "展开"
                    ivArrow.rotation = 90f
                } else {
                    tvNote.layoutParams = (tvNote.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                    tvNote.isVisible = true
                    tvExpandState.text = "收起"
                    ivArrow.rotation = -90f
                }
            }
            // Runs the same toggle as the label, but here the arrow turns to -90 when collapsing
            // and to 90 when expanding.
            ivArrow.setOnClickListener {
                if (tvNote.visibility == View.VISIBLE) {
                    tvNote.layoutParams = (tvNote.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = 0
                    }
                    tvNote.isVisible = false
                    tvExpandState.text = "展开"
                    ivArrow.rotation = -90f
                } else {
                    tvNote.layoutParams = (tvNote.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                    tvNote.isVisible = true
                    tvExpandState.text = "收起"
                    ivArrow.rotation = 90f
                }
            }
            // Only NONE gets the disabled background and the tertiary name color; every other
            // status uses the enabled look.
            if (item.receiveStatus == MileStoneData.MileStone.ExchangeStatus.NONE) {
                ivBg.setActualImageResource(R.drawable.mine_bg_item_member_milestone_disable)
                tvName.setTextColor(root.context.refColor(R.color.base_text_tertiary))
            } else {
                ivBg.setActualImageResource(R.drawable.mine_bg_item_member_milestone_enable)
                tvName.setTextColor(root.context.refColor(R.color.base_golden_primary))
            }
            when (item.type) {
                MileStoneData.MileStone.Type.RETAIL -> {
                    // Retail rewards keep the button clickable once their status is RECEIVED or
                    // WAITING.
                    btn.isEnabled =
                        item.receiveStatus == MileStoneData.MileStone.ExchangeStatus.RECEIVED ||
                        item.receiveStatus == MileStoneData.MileStone.ExchangeStatus.WAITING
                    btn.text = when(item.receiveStatus) {
                        MileStoneData.MileStone.ExchangeStatus.NONE ->
                            root.context.refString(R.string.mine_btn_not_get)
                        MileStoneData.MileStone.ExchangeStatus.WAITING ->
                            root.context.refString(R.string.mine_btn_wait_exchange)
                        MileStoneData.MileStone.ExchangeStatus.RECEIVED ->
                            root.context.refString(R.string.mine_btn_exchange_code)
                        MileStoneData.MileStone.ExchangeStatus.VERIFIED ->
                            root.context.refString(R.string.mine_ben_exchanged)
                        MileStoneData.MileStone.ExchangeStatus.EXPIRED ->
                            root.context.refString(R.string.mine_btn_expired)
                        else -> ""
                    }
                }
                MileStoneData.MileStone.Type.COUPON, MileStoneData.MileStone.Type.PRODUCT_CARD -> {
                    // Coupons and product cards are clickable only while WAITING; VERIFIED has no
                    // label in this branch and falls through to the empty text.
                    btn.isEnabled =
                        item.receiveStatus == MileStoneData.MileStone.ExchangeStatus.WAITING
                    btn.text = when(item.receiveStatus) {
                        MileStoneData.MileStone.ExchangeStatus.NONE ->
                            root.context.refString(R.string.mine_btn_not_get)
                        MileStoneData.MileStone.ExchangeStatus.WAITING ->
                            root.context.refString(R.string.mine_btn_wait_exchange)
                        MileStoneData.MileStone.ExchangeStatus.RECEIVED ->
                            root.context.refString(R.string.mine_ben_exchanged)
                        MileStoneData.MileStone.ExchangeStatus.EXPIRED ->
                            root.context.refString(R.string.mine_btn_expired)
                        else -> ""
                    }
                }
                else -> {}
            }
            // The lambda captures this row's item, so the callback gets the item bound at this
            // moment; a disabled button does not deliver the click.
            btn.setOnClickListener {
                onMilestoneClick?.invoke(item)
            }
        }
    }

    override fun getItemCount() = milestones.size
}
