/*
 * Removes a deleted post from the current results by matching contentId. If no results are loaded
 * or no item matches, nothing happens.
 */
package cn.dorretix.android.module.community.scene

internal fun onCommunityDeleted(
    scene: CommunitySearchResultScene,
    contentId: Long,
) {
    scene.communitySearchResultStore.state.results?.let { results ->
        results.data.firstOrNull { it.contentId == contentId }?.let { result ->
            scene.listAdapter.remove(results.data.indexOf(result), true)
        }
    }
}
