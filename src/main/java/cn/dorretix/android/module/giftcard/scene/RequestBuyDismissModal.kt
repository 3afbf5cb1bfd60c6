/*
 * Dismisses the buy scene's modal; it is the counterpart of RequestBuyShowLoading.
 */
package cn.dorretix.android.module.giftcard.scene

internal class RequestBuyDismissModal(private val scene: GiftCardBuyScene){

    operator fun invoke() {
        scene.modal.dismiss()
    }

}
