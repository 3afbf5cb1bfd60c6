/*
 * Reads and writes the whole search history as one string stored under a fixed key in KV.
 */
package cn.dorretix.android.module.product.utils

import cn.dorretix.android.arch.utils.store.KV

/**
 * The search words kept on the device (a JSON list of strings) while the user is logged out.
 */
object SearchHistoryCask {

    private const val KEY_SEARCH_HISTORY = "product_key_search_history"    //搜索历史

    var searchHistory: String
        get() = KV.get(KEY_SEARCH_HISTORY, "")
        set(value) {
            KV.edit {
                putString(KEY_SEARCH_HISTORY, value)
            }
        }

    fun clear() {
        // Overwrites the stored value with an empty string rather than removing the key.
        searchHistory = ""
    }
}
