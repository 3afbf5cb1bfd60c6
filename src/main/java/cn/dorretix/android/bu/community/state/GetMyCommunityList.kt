/*
 * Fetches one page of the my-community list from CommunityService and passes it to
 * replaceMyCommunityList. On failure it shows a toast, and on an empty result it only logs. In
 * both cases the stored list stays as it was.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.state.CommunityStore.CommunityState

internal suspend fun getMyCommunityList(
        page: Int,
        pageSize: Int,
        action: Action<CommunityState>
) {
    val resp = CommunityService.API.getMyCommunityList(page, pageSize)
    if (!resp.success())
        // The server's message is shown when present, otherwise a fixed fallback text.
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
    else if (resp.notEmpty())
        // The !! relies on notEmpty() having passed on this same response.
        with(CommunityStore) { action.store.mutation.replaceMyCommunityList(resp.data()!!) }
    else
        Logger.d("resp of ${Pager::class.java} is empty!")
}
