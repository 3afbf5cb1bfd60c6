/*
 * A suspending wrapper that renders the scene's cart info by delegating to renderCartInfo.
 */
package cn.dorretix.android.module.product.scene

private suspend fun PackageDetailScene.renderCartInfoAfterRequest() {
  renderCartInfo()
}
