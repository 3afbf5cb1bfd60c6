/*
 * Puts the refund scene's modal into its loading state.
 */
package cn.dorretix.android.module.order.scene

internal class ShowRefundLoading(
    private val scene: RefundDetailScene,
) {
    suspend operator fun invoke() {
        scene.modal.loading()
    }
}
