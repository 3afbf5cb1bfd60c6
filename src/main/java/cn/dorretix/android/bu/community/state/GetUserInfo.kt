/*
 * Requests the community user info and stores it via replaceUserInfo only when the call succeeds
 * with data. Errors show a toast with a fallback text. Empty data is logged, and the earlier
 * stored value is kept.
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
import cn.dorretix.android.bu.community.model.CommunityUserInfo
import cn.dorretix.android.bu.community.state.CommunityStore.CommunityState

internal suspend fun getUserInfo(action: Action<CommunityState>) {
    val resp = CommunityService.API.getUserInfo()
    if (!resp.success())
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
    else if (resp.notEmpty())
        // The !! is reached only after both success() and notEmpty() have passed.
        with(CommunityStore) { action.store.mutation.replaceUserInfo(resp.data()!!) }
    else
        Logger.d("resp of ${CommunityUserInfo::class.java} is empty!")
}
