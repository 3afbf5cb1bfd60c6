/*
 * Runs getDefaultWord on searchStore.action with SearchStore as an implicit receiver.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.SearchStore

internal suspend fun AllProductPagerScene.observeDefaultWord() =
    with(SearchStore) { searchStore.action.getDefaultWord() }
