package cn.dorretix.android.module.giftcard.scene

import cn.dorretix.android.bu.giftcard.state.GiftCardStore

internal suspend fun GiftCardBuyScene.requestGiftCardMoney() {
    // Results go through GiftCardStore rather than being returned to the caller.
    GiftCardStore.getGiftCardMoney(giftStore.action)
}
