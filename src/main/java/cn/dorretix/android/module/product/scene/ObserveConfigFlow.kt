package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends for as long as the flow is collected; collectLatest cancels an unfinished
 * ConfigTipUpdater when a newer config value arrives.
 */
internal suspend fun SubmitOrderScene.observeConfigFlow(){
    configStore.flow.collectLatest { ConfigTipUpdater(this)(it) }
}
