/*
 * Forwards each String posted on BUS as "search_key_word" to onSearchKey.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunitySearchResultScene.collectSearchKey() {
    BUS.match<String>("search_key_word").collectLatest { onSearchKey(it) }
}
