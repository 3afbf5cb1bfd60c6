/*
 * Loads product tags for the current city and turns them into pager tabs. It runs a
 * RespProcessor's callbacks by hand: start, fetch, then error or response and data, then end. Only
 * a non-empty tag list replaces the brand map and list and re-renders the pagers.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.model.ProdBrand
import cn.dorretix.android.bu.product.model.ProdTag
import cn.dorretix.android.bu.product.state.AllProdsStore

internal suspend fun AllProdsPagerScene.requestProds() {
    RespProcessor<List<ProdTag>>().apply {
        onData = {
            if (it.isNotEmpty()) {
                // Each tag maps to a ProdBrand key. distinctBy keeps the first tag per brand, so
                // two tags resolving to one brand give one entry with the first brandType.
                val tags = it.map { ProdBrand.get(it.tagName) to it.brandType }
                    .distinctBy { it.first }
                    .toMap()

                // Clearing before refilling drops brands that are absent from the new list.
                refreshBrand.clear()
                refreshBrand.putAll(tags)
                brands = tags.keys.toList()
                renderPagers(tags)
            }
        }
        onStart?.invoke()
        val resp = with(AllProdsStore) { prodsStore.action.getTags(cityId) }
        // apiError is set before branching so that onError receives it.
        apiError = parseError(resp)
        when {
            !resp.success() -> onError?.invoke(apiError)
            else -> {
                onResp?.invoke(resp)
                // onData runs only on success with non-null data.
                resp.data()?.let { onData?.invoke(it) }
            }
        }
        onEnd?.invoke()
    }
}
