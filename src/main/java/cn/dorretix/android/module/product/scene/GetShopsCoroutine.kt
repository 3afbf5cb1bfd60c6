/*
 * Suspend wrapper that delegates straight to the scene's getShops.
 */
package cn.dorretix.android.module.product.scene

suspend fun SelectShopTimeScene.getShopsCoroutine() = getShops()
