/*
 * After a successful order check, opens the buy-success scene with the chosen face value and the
 * buy count, but only when the returned list is non-empty.
 */
package cn.dorretix.android.module.giftcard.scene

import androidx.core.os.bundleOf
import cn.dorretix.android.bu.giftcard.model.GiftCardBuyInfo

internal class CheckGiftOrderShowSuccess(private val scene: GiftCardBuyScene) {

    operator fun invoke(list: List<GiftCardBuyInfo>) {
        if (list.isNotEmpty()) {
            // A nonzero custom value wins over the preset one; e.g. custom 0 with preset 100
            // passes 100, and custom 50 passes 50.
            val monkey = if (scene.customParValueNumber == 0) {
                scene.selectedParValueNumber
            } else {
                scene.customParValueNumber
            }
            scene.push(
                GiftCardBuySuccessScene::class.java,
                bundleOf("gift_card_money" to monkey, "gift_card_num" to scene.buyCount)
            )
        }
    }
}
