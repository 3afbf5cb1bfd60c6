/*
 * Suspending SubmitOrderScene extension that delegates to checkRiskManagement and waits for it.
 */
package cn.dorretix.android.module.product.scene

internal suspend fun SubmitOrderScene.checkRiskManagementFlow() {
    checkRiskManagement()
}
