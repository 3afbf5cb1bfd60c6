/*
 * Loads one page of the tag's index list and writes it to the community store through
 * replaceIndexList. Page 1 first awaits the himo list and passes it along; other pages pass an
 * empty list. Any failed or empty response falls back to an empty value, so the store is always
 * updated.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.state.CommunityStore.CommunityState

internal suspend fun getIndexAllList(
        page: Int,
        action: Action<CommunityState>,
        tagId: Long
) {
    if (page != 1) {
        // 非第一页的不需要请求himo
        val old = with(CommunityStore) { action.getCommunityList(tagId, page) }
        val data = old.data() ?: Pager()
        // Keeps the server's items and total but sets the requested page and this response's item
        // count; e.g. page 3 returning 10 of 42 gives Pager(items, 3, 10, 42).
        val pager = Pager(data.data, page, data.data.size, data.total)
        with(CommunityStore) { action.store.mutation.replaceIndexList(listOf(), pager, tagId) }
    } else {
        // The himo request finishes before the list request starts, so the two calls run one after
        // the other.
        val himoResp = with(CommunityStore) { action.getHimoCommunityList(tagId) }
        val himoData = himoResp.data() ?: listOf()
        val old = with(CommunityStore) { action.getCommunityList(tagId, page) }
        val data = old.data() ?: Pager()
        val pager = Pager(data.data, page, data.data.size, data.total)
        with(CommunityStore) { action.store.mutation.replaceIndexList(himoData, pager, tagId) }
    }
}
