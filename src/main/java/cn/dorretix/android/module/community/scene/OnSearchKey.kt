/*
 * Replaces the stored searchKey, then calls requestSearch with 1.
 */
package cn.dorretix.android.module.community.scene

internal fun CommunitySearchResultScene.onSearchKey(key: String) {
    searchKey = key
    requestSearch(1)
}
