/*
 * Stores the community search history as one string in the KV store; the getter reads the store on
 * every access, and clear() writes an empty string under the same key.
 */
package cn.dorretix.android.module.community.utils

import cn.dorretix.android.arch.utils.store.KV

object CommunitySearchHistoryCask {

    private const val KEY_SEARCH_HISTORY = "community_key_search_history"    //搜索历史

    @Volatile
    var searchHistory: String = ""
        get() = KV.get(KEY_SEARCH_HISTORY, "")
        set(value) {
            field = value
            KV.edit {
                putString(KEY_SEARCH_HISTORY, field)
            }
        }

    fun clear() {
        KV.edit {
            putString(KEY_SEARCH_HISTORY, "")
        }
    }
}
