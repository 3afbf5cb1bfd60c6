package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels an unfinished onCityStateChanged when a newer city state arrives.
 */
internal suspend fun AllProductPagerScene.observeCityState() =
    cityStore.flow.collectLatest { onCityStateChanged(it) }
