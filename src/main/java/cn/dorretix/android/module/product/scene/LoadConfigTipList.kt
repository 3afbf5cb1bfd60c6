/*
 * Asks the config store for order-confirmation tips, filtered by the selected combinations'
 * products and sub-packages and by the default city in use.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CombinationPackage
import cn.dorretix.android.bu.config.model.ConfigTipResp
import cn.dorretix.android.bu.config.state.ConfigStore

internal suspend fun SubmitOrderScene.loadConfigTipList() {
    with(ConfigStore) { configStore.action.getConfigTipList(
        ConfigTipResp.ResourceType.ORDER_CONFIRMATION_TIPS.alias,
        combinations.flatMap { it.cartProds }.map(CartProduct::productId),
        combinations.flatMap { it.packages }.map(CombinationPackage::subPackageId).distinct(),
        cityStore.state.defaultUsedCity.cityId
    ) }
}
