/*
 * Shows the buy scene's modal in its loading state while the gift order is checked.
 */
package cn.dorretix.android.module.giftcard.scene

internal class CheckGiftOrderShowLoading(private val scene: GiftCardBuyScene) {

    operator fun invoke() {
        scene.modal.loading()
    }
}
