/*
 * Fetches the community status and stores its content environment's name in
 * CommunityCask.communityStatus. A failed response shows a toast with the error message or a fixed
 * fallback text, and an empty response is only logged.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.cask.CommunityCask
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.bu.user.api.UserService

suspend fun UserStore.Companion.getCommunityStatusIo() {
    val resp = UserService.API.getCommunityStatus()
    if (!resp.success()) {
        Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
    } else if (resp.notEmpty()) {
        resp.data()!!.let {
            // A null contentEnvironment falls back to the CLOSE_BETA_PERIOD name, so a non-empty
            // response always writes a value.
            CommunityCask.communityStatus = it.contentEnvironment?.name ?: CommunityStatus.CommunityEnvironment.CLOSE_BETA_PERIOD.name
        }
    } else {
        Logger.d("resp of ${CommunityStatus::class.java} is empty!")
    }
}
