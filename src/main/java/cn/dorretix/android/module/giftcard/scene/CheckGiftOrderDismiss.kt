/*
 * Cancels the pending pay check and dismisses the modal, then after a 200 ms pause removes the buy
 * scene from navigation.
 */
package cn.dorretix.android.module.giftcard.scene

import kotlinx.coroutines.delay

internal class CheckGiftOrderDismiss(private val scene: GiftCardBuyScene) {

    suspend operator fun invoke() {
        scene.payChecker.cancelPay()
        scene.modal.dismiss()
        delay(200)
        scene.navigator.remove(scene)
    }
}
