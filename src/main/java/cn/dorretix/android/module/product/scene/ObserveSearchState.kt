/*
 * Copies the search store's default word into the search text view; a null or empty word leaves
 * the previous text in place.
 */
package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllProductPagerScene.observeSearchState() =
    searchStore.flow.collectLatest { state ->
        state.defaultWord?.defaultWord?.takeIf { it.isNotEmpty() }?.let {
            binding.tvDefaultSearchWorld.text = it
        }
    }
