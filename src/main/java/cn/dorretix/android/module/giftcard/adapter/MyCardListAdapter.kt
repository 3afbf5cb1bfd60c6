/*
 * Binds the user's gift cards into rows that show the cover, balance, expiry date and usage rules,
 * plus either a give button or a label naming where the card came from. Taps are forwarded through
 * two optional lambdas that take the card as their receiver. While a lambda is null, the matching
 * tap does nothing.
 */
package cn.dorretix.android.module.giftcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.giftcard.model.GiftCard
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemMyBinding
import cn.dorretix.android.module.giftcard.ext.formatPrice

class MyCardListAdapter : BriefAdapter<GiftCard>() {
    var onGiveBtnClick :(GiftCard.() -> Unit)? = null
    var onUsageRulesClick :(GiftCard.() -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = GiftCardItemMyBinding::inflate

    override fun getItemCount(): Int = data.size
    override fun bind(binding: ViewBinding, item: GiftCard, position: Int) {

        (binding as GiftCardItemMyBinding).apply {
            if (item.giftCardCoverImg.isNotEmpty()) {
                svGiftCard.setImageURI(item.giftCardCoverImg)
            }

            // isAttachOtherCoupon is a nullable Boolean, so == true counts null as false. The
            // rules and limited-discount labels are hidden only when both flags are true.
            val isAttach = item.isAttachOtherCoupon == true && item.isAttachRepairCoupon
            tvUsageRules.isVisible = !isAttach
            tvLimitedDiscount.isVisible = !isAttach

            tvUsageRules.setOnClickListener {
                onUsageRulesClick?.invoke(item)
            }

            // The date text is cleared when stopUsage is null.
            tvPrice.text = formatPrice(item.balance)
            // The text is reset before the optional fill so that a recycled row does not keep
            // another card's date.
            tvExpirationDate.text = ""
            item.stopUsage?.toLocalDate()?.also {
                tvExpirationDate.text =
                    resString(getContext(), R.string.gift_card_expire_date, it)

            }
            // A card can be given only when all of these hold: it is not being given or already
            // received, it is unspent (balance equals money), it has no refund (refundId is 0 or
            // less), and it was bought online by an individual. For example, balance 100 of money
            // 100 with refundId 0 shows the button, but a balance of 99 hides it.
            val giveBtnStatus = item.giveStatus != GiftCard.GiftCardGiveRecordStatus.GIVING &&
            item.giveStatus != GiftCard.GiftCardGiveRecordStatus.RECEIVED && item.balance == item.money  &&
                    item.refundId <= 0 &&  item.orderBuyChannel == GiftCard.GiftCardBuyChannel.ONLINE_PERSONAL //只针对线上个人卡赠送

            if (giveBtnStatus) {
                btnGive.isVisible = true
                ivGiveToFriend.isVisible = true
                tvFromSource.isVisible = false
                btnGive.setOnClickListener {
                    onGiveBtnClick?.invoke(item)
                }
            } else {
                btnGive.isVisible = false
                ivGiveToFriend.isVisible = false

                // The order of checks matters. A null channel hides the label even when refundId
                // is positive, and BUSINESS is tested before refundId, so a refunded business card
                // is labelled as coming from a company.
                if (item.orderBuyChannel == null) {
                    tvFromSource.isVisible = false
                } else if (item.orderBuyChannel == GiftCard.GiftCardBuyChannel.BUSINESS ) {
                    tvFromSource.text = resString(getContext(), R.string.gift_card_from_company)
                    tvFromSource.isVisible = true
                } else if(item.refundId > 0) {
                    tvFromSource.text = resString(getContext(), R.string.gift_card_from_refund)
                    tvFromSource.isVisible = true
                } else {
                    tvFromSource.isVisible = false
                }
            }

            //最后一条底部间隙修改
            if (position == itemCount - 1) {
                // Only the last row gets a 20dp bottom margin, converted with dp2px. The cast
                // assumes the row sits directly in a RecyclerView.
                val params = root.layoutParams as RecyclerView.LayoutParams
                params.bottomMargin = dp2px(binding.getContext(), 20f)
                root.layoutParams = params
            }
        }
    }



}
