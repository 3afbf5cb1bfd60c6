/*
 * Puts the buy scene's modal into its loading state for the buy request; RequestBuyDismissModal
 * closes it.
 */
package cn.dorretix.android.module.giftcard.scene

internal class RequestBuyShowLoading(private val scene: GiftCardBuyScene){

    operator fun invoke() {
        scene.modal.loading()
    }

}
