package cn.dorretix.android.module.product.scene

/**
 * Shows the loading modal; pair it with dismissModal so the modal is closed again.
 */
internal suspend fun SubmitOrderScene.showLoadingModal() {
    modal.loading()
}
