/*
 * Calls onCartChanged on each cart store emission; collectLatest cancels a still-running earlier
 * call.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.state.CartStore
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集购物车Flow
 */
internal suspend fun PackageDetailScene.collectCartFlow() {
    CartStore.SINGLETON.flow.collectLatest {
        onCartChanged()
    }
}
