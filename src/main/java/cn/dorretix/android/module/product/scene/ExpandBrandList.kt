/*
 * Expands the brand list with animation only when it is collapsed, so repeated calls change
 * nothing.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger

fun AllProductPagerScene.expandBrandList(position: Int) {
    Logger.d("展开列表")
    if (!isBrandExpanded) {
        expandCollapseAnim(true)
        isBrandExpanded = true
    }
}
