package cn.dorretix.android.module.order.scene

/**
 * Shows the scene's loading modal; pair with dismissModal.
 */
suspend fun OrderListScene.showLoadingModal() {
  modal.loading()
}
