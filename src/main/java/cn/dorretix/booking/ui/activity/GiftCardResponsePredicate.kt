/*
 * RxJava filter that lets a gift card response through only when success is true and msg is
 * non-null.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.GiftCard

import io.reactivex.functions.Predicate

internal object GiftCardResponsePredicate : Predicate<BaseResponse<GiftCard>> {

    override fun test(it: BaseResponse<GiftCard>): Boolean = it.success && it.msg != null
}
