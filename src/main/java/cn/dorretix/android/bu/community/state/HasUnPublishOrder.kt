/*
 * Returns the raw Retrofit response for unpublished orders, leaving the success and error checks
 * to the caller.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.community.api.CommunityService
import retrofit2.Response

/**
 * 请求是否有未发布订单
 */
internal suspend fun hasUnPublishOrder(): Response<Msg<Boolean>> {
    return CommunityService.API.hasUnPublishOrder()
}
