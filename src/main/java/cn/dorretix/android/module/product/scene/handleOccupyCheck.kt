/*
 * Calls directBuy when existed is true, otherwise shows the occupy tips dialog.
 */
package cn.dorretix.android.module.product.scene

private inline fun ProductDetailScene.handleOccupyCheck(existed: Boolean) {
    if (existed) {
        directBuy()
    } else {
        showOccupyTipsDialog()
    }
}
