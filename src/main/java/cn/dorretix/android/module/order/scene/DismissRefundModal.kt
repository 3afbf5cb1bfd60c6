/*
 * Dismisses the refund scene's modal when invoked.
 */
package cn.dorretix.android.module.order.scene

internal class DismissRefundModal(
    private val scene: RefundDetailScene,
) {
    suspend operator fun invoke() {
        scene.modal.dismiss()
    }
}
