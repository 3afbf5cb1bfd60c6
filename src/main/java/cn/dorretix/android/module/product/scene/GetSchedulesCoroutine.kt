/*
 * Suspend wrapper that delegates straight to the scene's getSchedules.
 */
package cn.dorretix.android.module.product.scene

suspend fun SelectShopTimeScene.getSchedulesCoroutine() = getSchedules()
