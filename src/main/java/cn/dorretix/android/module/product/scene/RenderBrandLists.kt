/*
 * Starts the expanded and collapsed brand renders as two child coroutines of the receiver scope
 * and returns Unit without waiting for either.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.AllProductBrand

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.renderBrandLists(
    scene: AllProductPagerScene,
    brands: List<AllProductBrand>
) = run {
    launch { scene.renderBrandExpand(brands) }
    launch { scene.renderBrandCollapse(brands) }
    Unit
}
