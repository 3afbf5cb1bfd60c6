/*
 * Builds the activity-list request body from order ids, order numbers and a position, then posts
 * it to the order API.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.ActivityListBody
import cn.dorretix.android.bu.order.model.ActivityList
import retrofit2.Response

/**
 *  获取活动列表
 */
suspend fun getActivityList(
    orderIds: List<Long>,
    orderNums: List<String>,
    position: String
): Response<Msg<List<ActivityList>>> {
    val body = ActivityListBody(orderIds = orderIds, orderNums = orderNums, position = position)
    // The response goes back to the caller unchecked.
    return OrderService.API.getActivityList(body)
}
