/*
 * Collects the product IDs and store IDs of the selected combinations and passes them to
 * getOrderShootUserFormInfo.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.SelectedCombination

internal suspend fun SubmitOrderScene.loadOrderShootUserFormInfo() {
    val productIds = combinations.flatMap { it.cartProds }.map(CartProduct::productId)
    // One store ID per combination, with repeats kept.
    val storeIds = combinations.map(SelectedCombination::storeId)
    getOrderShootUserFormInfo(productIds, storeIds)
}
