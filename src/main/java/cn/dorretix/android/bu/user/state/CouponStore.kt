/*
 * Loads paged coupon lists from UserService on the IO dispatcher and merges each page into
 * CouponState through paging. Because paging accumulates onto the current state, pages must be
 * requested in order starting at page 1. A failed response shows a toast and leaves state
 * unchanged, and an empty one is only logged. The exchange and change calls return the raw
 * response and never mutate the store.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.user.api.UserService
import cn.dorretix.android.bu.user.api.body.BindCouponBody
import cn.dorretix.android.bu.user.api.body.CouponBody
import cn.dorretix.android.bu.user.api.body.CouponChangeBody
import cn.dorretix.android.bu.user.api.body.ProductCouponBody
import cn.dorretix.android.bu.user.model.BindCouponResult
import cn.dorretix.android.bu.user.model.Coupon

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class CouponStore : Store<CouponState>() {
    /**
     * Starts from a CouponState built with its default values, so the list begins empty until page
     * 1 arrives.
     */
    override fun initState(): CouponState {
        return CouponState()
    }

    companion object {
        // The first page replaces the coupon list, later pages are appended to it.
        suspend fun Mutation<CouponState>.paging(
            pager: Pager<Coupon>
        ) {
            val list =
                if (pager.page == 1) pager.data else state.coupons + pager.data
            // Example: page 1 carrying 10 coupons sets sumOfPager to 10, and a following page 2
            // carrying 7 raises it to 17.
            val sum =
                if (pager.page == 1) pager.pageSize else state.sumOfPager + pager.pageSize
            mutate(
                state.copy(
                    coupons = list,
                    sumOfPager = sum,
                    pager = pager
                )
            )
        }

        suspend fun Action<CouponState>.getValidCoupons(
            statusType: String,
            type: Coupon.CouponType?,
            page: Int,
            pageSize: Int
        ) {
            // The network call and the mutation both run on the IO dispatcher, and the function
            // suspends until both finish.
            withContext(Dispatchers.IO) {
                val resp = UserService.API.getCouponList(
                    CouponBody(
                        statusType = statusType,
                        type = type?.serial,
                        status = null,
                        applyIns = listOf("himo", "family"),
                        page = page,
                        pageSize = pageSize
                    )
                )
                if (!resp.success()) {
                    // The server's error message is preferred, and a fixed fallback text is shown
                    // when it is null.
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                } else if (resp.notEmpty()) {
                    resp.data()!!.let {
                        // The received item count is passed as pageSize, so sumOfPager counts
                        // coupons actually loaded rather than the requested page size; total comes
                        // from the response.
                        store.mutation.paging(
                            Pager(it.data, page, it.data.size, it.total)
                        )
                    }
                } else {
                    Logger.d("resp of ${Pager::class.java} is empty!")
                }
            }
        }

        suspend fun Action<CouponState>.getValidProductCoupons(
            statusType: String,
            page: Int,
            pageSize: Int
        ) {
            withContext(Dispatchers.IO) {
                val resp = UserService.API.getProductCouponList(
                    ProductCouponBody(
                        statusType = statusType,
                        status = null,
                        applyIns = listOf("himo", "family"),
                        page = page,
                        pageSize = pageSize
                    )
                )
                if (!resp.success()) {
                    Toaster.toast(resp.error().message ?: "小海马迷路了～")
                } else if (resp.notEmpty()) {
                    resp.data()!!.let { pager ->
                        val list = pager.data.map {
                            // Every product coupon that has a template is stored with type
                            // PRODUCT_COUPON whatever type the server sent, and a coupon without a
                            // template is kept unchanged.
                            if(it.template != null) it.copy(
                                template = it.template!!.copy(type = Coupon.CouponType.PRODUCT_COUPON)
                            ) else it
                        }
                        // The list size is counted after mapping, and mapping never drops items,
                        // so it equals the size of the server page.
                        store.mutation.paging(
                            Pager(list, page, list.size, pager.total)
                        )
                    }
                } else {
                    Logger.d("resp of ${Pager::class.java} is empty!")
                }
            }
        }

        /**
         * The caller must check success and refresh any coupon list itself, because this call
         * leaves CouponState untouched.
         */
        suspend fun exchangeCoupon(code: String): Response<Msg<BindCouponResult>> {
            return withContext(Dispatchers.IO) {
                return@withContext UserService.API.exchange(BindCouponBody(code))
            }
        }

        suspend fun changeCoupon(body: CouponChangeBody): Response<Msg<Boolean>> {
            // Runs on the IO dispatcher and hands back the unchecked response, as exchangeCoupon
            // does.
            return withContext(Dispatchers.IO) {
                return@withContext UserService.API.changeCoupon(body)
            }
        }
    }
}
