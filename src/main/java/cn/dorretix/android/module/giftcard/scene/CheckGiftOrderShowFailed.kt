/*
 * When an order check fails, pushes the buy-failed scene on top of the buy scene for any ApiError.
 */
package cn.dorretix.android.module.giftcard.scene

import cn.dorretix.android.arch.http.ApiError

internal class CheckGiftOrderShowFailed(private val scene: GiftCardBuyScene) {

    operator fun invoke(error: ApiError) {
        scene.push(GiftCardBuyFailedScene::class.java)
    }
}
