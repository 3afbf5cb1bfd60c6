/*
 * Acts on the store occupancy check: true buys directly, while false shows the occupancy tips
 * dialog instead.
 */
package cn.dorretix.android.module.product.scene

/**
 * 根据门店占用检查结果直接购买或显示提示
 */
internal class StoreOccupyResult(private val scene: PackageDetailScene) {

    suspend fun invoke(canDirectBuy: Boolean) {
        if (canDirectBuy) {
            scene.directBuy()
        } else {
            scene.showOccupyTipsDialog()
        }
    }
}
