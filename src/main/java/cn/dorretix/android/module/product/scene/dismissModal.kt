/*
 * Hides either scene's modal; the SubmitOrderScene variant must run in a coroutine.
 */
package cn.dorretix.android.module.product.scene

internal fun ProductDetailScene.dismissModal() {
    modal.dismiss()
}

internal suspend fun SubmitOrderScene.dismissModal() {
    modal.dismiss()
}
