/*
 * Returns the raw Retrofit response for the personalised recommendation status, so the caller
 * checks success and reads the Boolean.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.user.api.UserService
import retrofit2.Response

suspend fun UserStore.Companion.getIndividuationRecommendStatusIo(): Response<Msg<Boolean>> {
    return UserService.RECOMMEND_API.getIndividuationRecommendStatus()
}
