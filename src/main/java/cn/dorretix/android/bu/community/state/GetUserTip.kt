/*
 * Requests the user's new-tip data and stores it via replaceUserTip only when the call succeeds
 * with data. Errors show a toast, and empty results are logged. In both of those cases the stored
 * tip does not change.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.CommunityUserNewTip
import cn.dorretix.android.bu.community.state.CommunityStore.CommunityState

internal suspend fun getUserTip(action: Action<CommunityState>) {
    val resp = CommunityService.API.getUserTip()
    if (!resp.success())
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
    else if (resp.notEmpty())
        // The !! holds only because success() and notEmpty() were checked first.
        with(CommunityStore) { action.store.mutation.replaceUserTip(resp.data()!!) }
    else
        Logger.d("resp of ${CommunityUserNewTip::class.java} is empty!")
}
