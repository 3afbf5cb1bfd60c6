/*
 * Sends an unlike request for one content ID, wrapped in ContentIdReq, and returns the raw
 * Retrofit response unchecked.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.ContentIdReq
import retrofit2.Response

suspend fun cancelLikeCommunity(
    contentId: Long
): Response<Msg<Boolean>> = CommunityService.API.unlike(ContentIdReq(contentId))
