/*
 * Binds gift card records into rows and decides, per card, which of the give and cancel-give
 * buttons and the source label are visible and which amount is shown. The row listeners pass the
 * card, or its id, to the onGiveBtnClick and onCancelGiveBtnClick callbacks that the host sets.
 * Each tap is also sent to Sensors Data click tracking. Each branch below sets the visibility of
 * all three views, because recycled rows keep their previous state.
 */
package cn.dorretix.android.module.giftcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.giftcard.model.GiftCard
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemRecordBinding
import cn.dorretix.android.module.giftcard.ext.formatPrice
import com.facebook.drawee.generic.RoundingParams
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecordListAdapter : BriefAdapter<GiftCard>() {

    //赠送
    var onGiveBtnClick: ((GiftCard) -> Unit)? = null
    //取消赠送
    var onCancelGiveBtnClick: ((Long) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: GiftCard, position: Int) {
        binding as GiftCardItemRecordBinding
        // A card with a cover image shows it with 4dp rounded corners. Without one, a fixed
        // default background is loaded, and a fresh RoundingParams clears the rounding.
        if (item.giftCardCoverImg.isNotEmpty()) {
            binding.svGiftCard.setImageURI(item.giftCardCoverImg)
            binding.svGiftCard.hierarchy.roundingParams = RoundingParams.fromCornersRadius(binding.context.dp2px(4f).toFloat())
        } else {
            //默认背景图
            binding.svGiftCard.hierarchy.roundingParams = RoundingParams()
            binding.svGiftCard.setImageURI("https://cdn.giftshop.example/user-miniapp/assets/image/new/giftCard/default-bg.png")
        }
        // Without a stop date the expiry text is cleared.
        item.stopUsage?.also {
            binding.tvExpirationDate.text = binding.context.resString(R.string.gift_card_expire, it.toLocalDate())
        } ?: run { binding.tvExpirationDate.text = "" }
        // Any one of these conditions makes the card ungivable, so the give button is hidden in
        // every sub-branch below.
        if (item.refundId > 0 //退款的余额卡
                || item.orderBuyChannel != GiftCard.GiftCardBuyChannel.ONLINE_PERSONAL // 非个人线上购买的卡
                || item.giveStatus == GiftCard.GiftCardGiveRecordStatus.GIVING // 已发出赠送的卡
                || item.giveStatus == GiftCard.GiftCardGiveRecordStatus.RECEIVED //已接受赠送的卡
                || item.status == GiftCard.GiftCardStatus.EXPIRED //过期卡
        ) {
            if (item.giveStatus == GiftCard.GiftCardGiveRecordStatus.GIVING) { //已发出赠送的卡
                binding.btnGive.visibility = View.GONE
                binding.btnCancelGive.visibility = View.VISIBLE
                binding.tvFromSource.visibility = View.GONE
                // A card being given away shows its balance and offers cancellation by giftCardId.
                showPrice(binding.tvPrice, item.balance)
                binding.btnCancelGive.setOnClickListener { view ->
                    onCancelGiveBtnClick?.invoke(item.giftCardId)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else if (item.giveStatus == GiftCard.GiftCardGiveRecordStatus.RECEIVED) {
                binding.btnGive.visibility = View.GONE
                binding.btnCancelGive.visibility = View.GONE
                binding.tvFromSource.visibility = View.VISIBLE
                binding.tvFromSource.text = binding.context.resString(
                    R.string.gift_card_to_friend,
                    item.oldUserName
                )
                // A received card shows money rather than balance, and its label names the
                // previous owner.
                showPrice(binding.tvPrice, item.money)
            } else {
                // For expired online personal cards there is no source text, so the label is
                // hidden.
                if (item.orderBuyChannel == GiftCard.GiftCardBuyChannel.BUSINESS) { //商家发放的卡
                    binding.tvFromSource.text = binding.context.resString(R.string.gift_card_from_company)
                } else if (item.refundId > 0) {
                    binding.tvFromSource.text = binding.context.resString(R.string.gift_card_from_refund)
                } else {
                    binding.tvFromSource.text = ""
                }
                binding.btnGive.visibility = View.GONE
                binding.btnCancelGive.visibility = View.GONE
                // The label's visibility follows the text chosen above, so an empty text hides it.
                binding.tvFromSource.visibility = if (binding.tvFromSource.text.isEmpty()) View.GONE else View.VISIBLE
                showPrice(binding.tvPrice, item.balance)
            }
        } else {
            // Giving is offered only for an untouched card. A balance of 100 with money 100 shows
            // the button, but a balance of 60 with money 100, or a balance of 0, does not.
            if (item.balance > 0 && item.balance == item.money) {
                binding.btnGive.visibility = View.VISIBLE
                binding.btnCancelGive.visibility = View.GONE
                binding.tvFromSource.visibility = View.GONE
                binding.btnGive.setOnClickListener { view ->
                    onGiveBtnClick?.invoke(item)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else { //余额为0或已部分使用的卡
                binding.btnGive.visibility = View.GONE
                binding.btnCancelGive.visibility = View.GONE
                binding.tvFromSource.visibility = View.GONE
            }
            showPrice(binding.tvPrice, item.balance)
        }
        // The last row gets a 20dp bottom margin. The params are assigned back to the root so that
        // the layout picks up the change.
        if (position == itemCount - 1) {
            val lp = binding.root.layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin = binding.context.dp2px(20f)
            binding.root.layoutParams = lp
        }
    }

    /**
     * Formats the amount with formatPrice and writes it into the given view.
     */
    private fun showPrice(priceView: TextView, showPrice: Float) {
        priceView.text = showPrice.formatPrice()
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        GiftCardItemRecordBinding::inflate

    override fun getItemCount(): Int {
        return data.size
    }
}
