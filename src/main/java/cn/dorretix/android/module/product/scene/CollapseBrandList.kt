/*
 * Collapses the brand list with animation only when it is expanded, so repeated calls change
 * nothing.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger

fun AllProductPagerScene.collapseBrandList(position: Int) {
    Logger.d("收起列表")
    if (isBrandExpanded) {
        expandCollapseAnim(false)
        isBrandExpanded = false
    }
}
