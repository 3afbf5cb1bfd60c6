/*
 * Shows the search store's default word in the search box.
 */
package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllProdsPagerScene.observeSearchDefaultWord() {
    searchStore.flow.collectLatest {
        val word = it.defaultWord?.defaultWord
        // A null or empty word leaves the previous text in place.
        if (!word.isNullOrEmpty()) {
            binding.tvSearch.text = word
        }
    }
}
