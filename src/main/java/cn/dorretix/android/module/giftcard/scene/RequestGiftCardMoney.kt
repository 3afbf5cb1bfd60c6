/*
 * Asks the gift card store to fetch the gift card money values.
 */
package cn.dorretix.android.module.giftcard.scene

import cn.dorretix.android.bu.giftcard.state.GiftCardStore.Companion.getGiftCardMoney

internal suspend fun GiftCardBuyScene.requestGiftCardMoney() {
    giftStore.action.getGiftCardMoney()
}
