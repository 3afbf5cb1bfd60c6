/*
 * Passes product series responses only when success is true and msg.data is non-null; empty lists
 * still pass.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.ProductSeries
import io.reactivex.functions.Predicate

object StoreProductsFilter : Predicate<BaseListResponse<ProductSeries>> {
   override fun test(it: BaseListResponse<ProductSeries>): Boolean = it.success && it.msg?.data != null
}
