/*
 * Shows gift card cover images in a list, framing one chosen position and reporting cover taps
 * through onSelectedGiftCard. The frame follows only selectedPoi, which replace sets before
 * passing the data to the base adapter. A tap reports the item and position but does not move the
 * frame by itself.
 */
package cn.dorretix.android.module.giftcard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.giftcard.model.GiftCardCoverV1
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemBannerBinding

class BannerAdapter  : BriefAdapter<GiftCardCoverV1>() {
    var onSelectedGiftCard:((GiftCardCoverV1, Int) -> Unit)? = null
    private var selectedPoi = 0
    override fun bind(binding: ViewBinding, item: GiftCardCoverV1, position: Int) {
        (binding as GiftCardItemBannerBinding). apply {
            ivGiftCardBannerCover.setImageURI(item.giftCardCoverImgPath)
            // Only the row whose position equals selectedPoi shows the frame. If the index is
            // outside the list, no row is framed.
            flSelected.isVisible = selectedPoi == position
            flSelected.setBackgroundResource(R.drawable.gift_card_bg_cover_selected)
            ivGiftCardBannerCover.setOnClickListener {
                onSelectedGiftCard?.invoke(item, position)
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = GiftCardItemBannerBinding::inflate

    fun replace(data: Collection<GiftCardCoverV1>, selectedPoi: Int) {

        // The index is stored before super.replace, so any rebinding that the base replace
        // triggers already sees the new selection.
        this.selectedPoi = selectedPoi
        super.replace(data)
    }



}
