/*
 * Starts two coroutines in the caller's scope: one fetches the search default word and one
 * requests brands. They run concurrently with no fixed completion order.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.SearchStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在传入的 [scope] 中并行启动搜索默认词与品牌列表两条独立请求
 *
 * - 分别拉取 [SearchStore.getDefaultWord] 与 [requestBrand]，彼此独立
 */
internal fun AllProductPagerScene.launchSearchAndBrandRequests(scope: CoroutineScope) {
    scope.launch { with(SearchStore) { searchStore.action.getDefaultWord() } }
    scope.launch { requestBrand() }
}
