/*
 * A response with null data still passes here, because ConsumedStoreConsumer turns missing data
 * into an empty list downstream.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import io.reactivex.functions.Predicate

// 获取用户已消费的店面
object ConsumedStoreFilter : Predicate<BaseListResponse<Long>> {
   override fun test(it: BaseListResponse<Long>): Boolean = it.success // 仅仅依赖 response.success 标识符 (即使为空).
}
