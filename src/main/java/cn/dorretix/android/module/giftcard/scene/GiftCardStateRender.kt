/*
 * Applies a gift card store state to the buy scene and handles each part only when it is non-null.
 * The topic detail is rendered directly. The money settings replace the face value list and set
 * the min and max custom amounts that CustomParValueChanged clamps to.
 */
package cn.dorretix.android.module.giftcard.scene

import android.graphics.Typeface

import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.bu.giftcard.state.GiftCardStore
import cn.dorretix.android.module.giftcard.R

internal class GiftCardStateRender(private val scene: GiftCardBuyScene) {

    operator fun invoke(state: GiftCardStore.GiftCardState) {
        state.topicDetail?.let {
            scene.render(it)
        }

        state.giftCardMoney?.let { gcm ->
            val faceValueList = gcm.faceValueList
            scene.parValueAdapter.replace(faceValueList)
            scene.maxCustomMoney = gcm.faceValueMax
            scene.minCustomMoney = gcm.faceValueMin
            // The hint shows the allowed range from the min and max just stored, so those must be
            // set first.
            scene.binding.etCustomParValue.hint = scene.binding.getContext().resString(
                R.string.gift_card_custom_money_limit,
                scene.minCustomMoney,
                scene.maxCustomMoney
            )
            // Matches the empty-field style in CustomParValueChanged.
            scene.binding.etCustomParValue.setTextSize(14f)
            scene.binding.etCustomParValue.setTypeface(Typeface.DEFAULT)
        }
    }
}
