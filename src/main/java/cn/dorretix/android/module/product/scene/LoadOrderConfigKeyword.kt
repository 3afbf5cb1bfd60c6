/*
 * Suspending SubmitOrderScene extension that delegates to getOrderConfigKeyword and waits for it.
 */
package cn.dorretix.android.module.product.scene

internal suspend fun SubmitOrderScene.loadOrderConfigKeyword() {
    getOrderConfigKeyword()
}
