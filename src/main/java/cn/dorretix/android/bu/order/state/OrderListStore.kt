/*
 * Holds the order-list screen state and the network calls that feed it. The Action extensions
 * fetch on the IO dispatcher and, on success, reach the Mutation extensions through
 * store.mutation, which copy new values into the state. The paging step replaces the list on page
 * 1 and appends on later pages. The plain suspend functions return the raw API response without
 * touching state, so their callers must act on the result themselves.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.CloudMusicBody
import cn.dorretix.android.bu.order.api.body.OrderNOBody
import cn.dorretix.android.bu.order.api.body.OrderNumBody
import cn.dorretix.android.bu.order.model.CouponGiftCardLimitedTip
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderListStore : Store<OrderListState>() {

    /**
     * Starts with no selected order, an empty list, a zero running count and the default pager, so
     * the first paging call always begins from a blank list.
     */
    override fun initState() =
        OrderListState(
            order = null,
            orders = emptyList(),
            sumOfPager = 0,
            pager = Pager.defaultPager(),
            couponGiftCardLimitedTip = null
        )

    companion object {

        // Page 1 resets both the list and the count, and any other page builds on the current
        // state. For example, page 1 with pageSize 10 gives sumOfPager 10, then page 2 gives 20.
        // The count adds pageSize rather than the number of items received.
        suspend fun Mutation<OrderListState>.paging(pager: Pager<Order>) {
            val orders = if (pager.page == 1) {
                pager.data
            } else {
                state.orders + pager.data
            }

            val sumOfPager = if (pager.page == 1) {
                pager.pageSize
            } else {
                state.sumOfPager + pager.pageSize
            }

            mutate(
                state.copy(
                    orders = orders,
                    sumOfPager = sumOfPager,
                    pager = pager,
                )
            )
        }

        // Records only the affected order and the result flag and leaves the orders list as it is,
        // so observers must read order and removeResult to update the list.
        suspend fun Mutation<OrderListState>.remove(resResult: Boolean, order: Order) {
            mutate(
                state.copy(
                    order = order,
                    removeResult = resResult
                )
            )
        }

        // Mirrors remove but sets replaceResult, again without editing the orders list.
        suspend fun Mutation<OrderListState>.replace(resResult: Boolean, order: Order) {
            mutate(
                state.copy(
                    order = order,
                    replaceResult = resResult
                )
            )
        }

        //设置显示券卡提示
        private suspend fun Mutation<OrderListState>.setCouponGiftCardTipInfo(
            couponGiftCardLimitedTip: CouponGiftCardLimitedTip
        ) {
            mutate(
                state.copy(
                    couponGiftCardLimitedTip = couponGiftCardLimitedTip
                )
            )
        }

        // Because of apply, the caller gets the response itself. The state changes only when the
        // response succeeds and carries non-null data.
        suspend fun Action<OrderListState>.getOrders(page: Int, pageSize: Int, status: String) =
            withContext(Dispatchers.IO) {
                OrderService.API.getOrders(page = page, pageSize = pageSize, status = status).apply {
                    if (this.success()) {
                        this.data()?.let { store.mutation.paging(it) }
                    }
                }
            }

        // Returns the response directly, and no mutation follows here.
        suspend fun deleteOrder(order: Order) = withContext(Dispatchers.IO) {
            OrderService.API.deleteOrder(order.orderNo)
        }

        suspend fun cancelOrder(order: Order) = withContext(Dispatchers.IO){
            OrderService.API
                .cancelOrder(OrderNOBody(order.orderNo))
        }

        suspend fun cancelAppointmentLookPhoto(orderNum : String) = withContext(Dispatchers.IO) {
            OrderService.API
                    .cancelAppointmentLookPhotoTime(OrderNumBody(orderNum))
        }

        suspend fun getBirthdayGift() = withContext(Dispatchers.IO) {
            OrderService.API.getBirthdayGift()
        }

        suspend fun checkCloudMusicStatus(orderNum: String, productId: Long, saleSkuId: Long) = withContext(Dispatchers.IO) {
            OrderService.API.checkCloudMusicStatus(
                    CloudMusicBody(
                            orderNum,
                            productId,
                            saleSkuId
                    )
            )
        }

        suspend fun checkUserFamilyOrder() = withContext(Dispatchers.IO) {
            OrderService.API.checkFamilyOrder()
        }

        /***
         * 获取券卡适用提示
         */
        suspend fun Action<OrderListState>.getCouponGiftCardLimitedTip(): Unit = withContext(Dispatchers.IO) {
            // Uses BSC_API rather than API. The explicit Unit return means callers see only the
            // state change or the toast, never the response.
            OrderService.BSC_API.getCouponGiftCardLimitedTip().apply {
                if (!success()) {
                    // Shows the server message, or fixed fallback text when the message is null.
                    Toaster.toast(error().message ?: "小海马迷路了～")
                } else {
                    if (notEmpty()) {
                        // The !! relies on notEmpty() having confirmed that data is present;
                        // otherwise it would throw.
                        store.mutation.setCouponGiftCardTipInfo(data()!!)
                    }else{
                        Logger.d("resp of ${CouponGiftCardLimitedTip::class.java} is empty!")
                    }
                }
            }
        }
    }
}
