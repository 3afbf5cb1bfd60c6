/*
 * Shows the product detail modal's loading state, the same call showLoadingModal makes.
 */
package cn.dorretix.android.module.product.scene

internal fun ProductDetailScene.showPlansLoadingModal() {
    modal.loading()
}
