/*
 * Shows a gift-card purchase-failed scene under the gift card title, where the re-buy button calls
 * pop() to leave this scene.
 */
package cn.dorretix.android.module.giftcard.scene

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.module.giftcard.R
import cn.dorretix.android.module.giftcard.databinding.GiftCardSceneBuyFailedBinding

class GiftCardBuyFailedScene : BaseScene() {

    private val binding by viewBind(GiftCardSceneBuyFailedBinding::inflate)

    override val titleRes = R.string.gift_card_title

    override fun initView() = binding.apply {
        // The button starts no purchase itself; it only calls pop().
        btnReBuy.setOnClickListener {
            pop()
        }
    }
}
