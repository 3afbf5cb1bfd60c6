/*
 * Asks the gift card store to load details for topicId.
 */
package cn.dorretix.android.module.giftcard.scene

import cn.dorretix.android.bu.giftcard.state.GiftCardStore.Companion.getTopicDetail

internal suspend fun GiftCardBuyScene.requestTopicDetail() {
    giftStore.action.getTopicDetail(topicId)
}
