/*
 * Suspending wrapper that dismisses the scene's modal; counterpart to showLoadingModal.
 */
package cn.dorretix.android.module.order.scene

suspend fun OrderListScene.dismissModal() {
  modal.dismiss()
}
