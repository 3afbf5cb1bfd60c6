/*
 * Shows the loading state on either scene's modal; the SubmitOrderScene variant must run in a
 * coroutine.
 */
package cn.dorretix.android.module.product.scene

internal fun ProductDetailScene.showLoadingModal() {
    modal.loading()
}

internal suspend fun SubmitOrderScene.showLoadingModal() {
    modal.loading()
}
