package cn.dorretix.android.bu.community.model

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.CommunityScene

/**
 * Failures show a toast, with a fallback message when the error has none; an empty response is
 * only logged and the store stays unchanged.
 */
private suspend fun communityScene(action: Action<CommunityStore.CommunityState>) {
    val resp = CommunityService.API.getCommunityScene()
    if (!resp.success) {
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
    } else if (resp.notEmpty) {
        val data = resp.data()
        action.commit {
            CommunityStore.replaceCommunityScene(
                data!!
            )
        }
    } else {
        Logger.d("resp of ${CommunityScene::class.java} is empty!")
    }
}
