/*
 * Immutable shop state; cityShops defaults to ShopCityCask.allShopCities, read afresh each time
 * the default is used, while the other lists start empty.
 */
package cn.dorretix.android.bu.store.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.store.cask.ShopCityCask
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ShopBrandType

data class ShopState(
    val shopBrandType: List<ShopBrandType> = emptyList(),
    val cityShops: List<Shop> = ShopCityCask.allShopCities,
    val lookPhotoShops: List<Shop> = emptyList(),
    val busyStoreIds: List<Long> = emptyList()
) : State
