/*
 * Calls the clear-message endpoint and returns the raw response for the caller to check.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.community.api.CommunityService
import retrofit2.Response

suspend fun clearMsg(): Response<Msg<Boolean>> = CommunityService.API.clearMsg()
