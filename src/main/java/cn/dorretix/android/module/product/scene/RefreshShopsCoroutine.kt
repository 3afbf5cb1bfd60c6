/*
 * Refreshes shops through the same getShops call that getShopsCoroutine uses.
 */
package cn.dorretix.android.module.product.scene

suspend fun SelectShopTimeScene.refreshShopsCoroutine() = getShops()
