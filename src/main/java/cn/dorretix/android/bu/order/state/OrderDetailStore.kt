/*
 * Provides network access and state updates for an order detail screen, built on a store whose
 * state starts as a default OrderDetailState. Each companion function moves to Dispatchers.IO and
 * calls one OrderService.API endpoint. Most hand the Retrofit Response back so the caller can
 * check success and read Msg.msg itself. The Action extensions instead write a successful result
 * into the store, through Mutation extensions that copy the state with one field swapped. Those
 * extensions need an Action, so they can only be called inside a store action.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.ActivityListBody
import cn.dorretix.android.bu.order.api.body.AliPayAccountBody
import cn.dorretix.android.bu.order.api.body.ChangeAppointBody
import cn.dorretix.android.bu.order.api.body.IdentifyTextBody
import cn.dorretix.android.bu.order.api.body.LookPhotoBody
import cn.dorretix.android.bu.order.api.body.OrderIdBody
import cn.dorretix.android.bu.order.api.body.OrderNOBody
import cn.dorretix.android.bu.order.api.body.OrderNumsBody
import cn.dorretix.android.bu.order.api.body.OrderShootUserFromBody
import cn.dorretix.android.bu.order.api.body.RefundBody
import cn.dorretix.android.bu.order.api.body.RetailOrderRefundBody
import cn.dorretix.android.bu.order.api.body.ShareOrderBody
import cn.dorretix.android.bu.order.model.ActivityList
import cn.dorretix.android.bu.order.model.AppointmentStoreInfo
import cn.dorretix.android.bu.order.model.ConfigKeyword
import cn.dorretix.android.bu.order.model.GuessYouLike
import cn.dorretix.android.bu.order.model.LookPhotoInfo
import cn.dorretix.android.bu.order.model.MemberRetailProduct
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.OrderShootUserFormInfo
import cn.dorretix.android.bu.order.model.RefundInfo
import cn.dorretix.android.bu.order.model.RefundReason
import cn.dorretix.android.bu.order.model.RetailPickUp
import cn.dorretix.android.bu.order.model.RiskManagement
import cn.dorretix.android.bu.order.model.ShareOrder
import cn.dorretix.android.bu.order.model.ShootRemindInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * The generic argument ties every Action and Mutation extension below to OrderDetailState, so they
 * only apply to stores of this state type.
 */
class OrderDetailStore : Store<OrderDetailState>() {
    /**
     * Every field starts at the OrderDetailState defaults until an action below replaces it.
     */
    override fun initState(): OrderDetailState = OrderDetailState()

    /**
     * Everything here lives in the companion, so callers use the functions without holding a store
     * instance, and the extension functions reach the store through the Action or Mutation
     * receiver.
     */
    companion object {
        //商品详情

        /**
         *获取商品详情
         *
         * @param orderNo 商品订单编号
         * @return
         */
        suspend fun getOrderDetail(orderNo: String): Response<Msg<Order>> =
            withContext(Dispatchers.IO) {
                // The call runs on the IO dispatcher, so the caller's coroutine is suspended
                // rather than blocked, and the raw Response is returned unchecked.
                OrderService.API.getOrderDetail(orderNo)
            }

        /**
         * 获取退款详情
         *
         * @param orderNo 商品订单编号
         * @return
         */
        suspend fun getRefundOrderDetail(orderNo: String): Response<Msg<Order>> =
            withContext(Dispatchers.IO) {
                // Calls the same getOrderDetail endpoint as the function above, so for one order
                // number both return the same data.
                OrderService.API.getOrderDetail(orderNo)
            }

        /**
         * 获取退款原因
         *
         * @param orderNo 商品订单编号
         */
        suspend fun Action<OrderDetailState>.getRefundReason(orderNo: String) {
            // Nothing is returned, so the caller learns the result only by observing
            // refundReasonList in the state.
            withContext(Dispatchers.IO) {
                OrderService.API.getRefundReason(orderNo).also {
                    // A failed response leaves the state as it was. A successful one with a null
                    // body or msg stores an empty list, which clears any reasons loaded before.
                    if (it.isSuccessful) store.mutation.replaceReasonList(it.body()?.msg ?: emptyList())
                }
            }
        }

        /**
         * 获取零售品退款原因
         */
        suspend fun Action<OrderDetailState>.getRetailRefundReason() {
            withContext(Dispatchers.IO) {
                OrderService.API.getRefundRetailReason().also {
                    // Writes the same refundReasonList field as getRefundReason, so if both run,
                    // whichever response arrives last decides the list shown.
                    if (it.isSuccessful) store.mutation.replaceReasonList(it.body()?.msg ?: emptyList())
                }
            }
        }

        /**
         *标记退款
         * @param  body
         * @return
         */
        suspend fun refund(body: RefundBody): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                // The Boolean inside Msg is passed back untouched, and no store state changes
                // after a refund, so any refresh of the order is left to the caller.
                OrderService.API.refund(body)
            }

        /**
         * 获取退款详情
         * @param orderNo 商品订单编号
         */
        suspend fun Action<OrderDetailState>.getRefundInfo(orderNo: String) {
            withContext(Dispatchers.IO) {
                OrderService.API.getRefundInfo(orderNo).also {
                    // On success with an empty body, the field gets a RefundInfo whose orderInfo
                    // is null instead of staying at its old value. On failure, the previous
                    // refundInfo stays.
                    if (it.isSuccessful) store.mutation.replaceRefundInfo(it.body()?.msg ?: RefundInfo(orderInfo = null))
                }
            }
        }

        /**
         * 获取新退款详情
         * @param orderNo 商品订单编号
         */
        suspend fun Action<OrderDetailState>.getNewRefundInfo(orderNo: String) = withContext(Dispatchers.IO) {
            // Uses the same endpoint as getRefundInfo but writes nothing to the store. Its
            // expression body returns the Response, so the caller handles success and null bodies.
            OrderService.API.getRefundInfo(orderNo)
        }

        /**
         * 更新支付宝账号
         * @param body
         * @return
         */
        suspend fun updateAliPayAccount(
            body: AliPayAccountBody
        ): Response<Msg<Boolean>> = withContext(Dispatchers.IO) {
            OrderService.API.updateAliPayAccount(body)
        }

        /**
         * 零售商品退款
         * @param body
         */
        suspend fun retailOrderRefund(
            body: RetailOrderRefundBody
        ): Response<Msg<Boolean>> = withContext(Dispatchers.IO) {
            OrderService.API.retailOrderRefund(body)
        }

        /**
         * 摄影师标记
         *
         * @param body
         * @return
         */
        suspend fun createShareOrder(body: ShareOrderBody): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                OrderService.API.createShareOrder(body)
            }

        /**
         * 识别文字
         *
         * @param content
         * @return
         */
        suspend fun identifyText(content: List<String>): Response<Msg<List<List<String>>>> =
            withContext(Dispatchers.IO) {
                // The list of strings is wrapped in IdentifyTextBody, and the reply has one inner
                // list per entry.
                OrderService.API.identifyText(IdentifyTextBody(content))
            }

        /**
         * 获取摄影师标记过的商品列表
         *
         * @param orderNum 订单号
         */
        suspend fun Action<OrderDetailState>.getOrderShareProductList(orderNum: String) {
            withContext(Dispatchers.IO) {
                OrderService.API.getOrderShareProductList(orderNum).also {
                    // A successful reply without msg stores a default ShareOrder(), replacing any
                    // earlier shared product list.
                    if (it.isSuccessful) store.mutation.replaceShareOrder(it.body()?.msg ?: ShareOrder())
                }
            }
        }

        /**
         * 查询预约拍门店列表
         *
         * @param orderNum 商品订单编号
         */
        suspend fun Action<OrderDetailState>.getAppointmentLookPhoto(orderNum: String) {
            withContext(Dispatchers.IO) {
                OrderService.API.getAppointmentLookPhoto(orderNum).also {
                    // The fallback is a LookPhotoInfo with both properties null, so observers must
                    // handle a present object with no store data inside.
                    if (it.isSuccessful) store.mutation.replaceAppointmentLookPhoto(it.body()?.msg ?: LookPhotoInfo(null, appointmentLookPhotoInfo = null))
                }
            }
        }

        /**
         * 预约拍
         */
        suspend fun appointLookPhoto(
            body: LookPhotoBody
        ): Response<Msg<AppointmentStoreInfo>> =
            withContext(Dispatchers.IO) {
                OrderService.API.appointLookPhoto(body)
            }

        /**
         * 拍摄时间
         *
         * @param body
         * @return
         */
        suspend fun changeAppoint(
            body: ChangeAppointBody
        ): Response<Msg<Boolean>> = withContext(Dispatchers.IO) {
            OrderService.API.changeAppoint(body)
        }

        /**
         * 获取配置的keyword
         *
         * @return
         */
        suspend fun getConfigKeyword(): Response<Msg<ConfigKeyword>> =
            withContext(Dispatchers.IO) {
                OrderService.API.getConfigKeyword()
            }

        /**
         * 获取用户表格/门店/寄件邮箱内容生成数据
         *
         * @param productIds productId 商品id
         * @param storeIds storeId 门店id
         */
        suspend fun getOrderShootUserFormInfo(
            productIds: List<Long>,
            storeIds: List<Long>
        ): Response<Msg<List<OrderShootUserFormInfo>>> = withContext(Dispatchers.IO) {
            // The first body argument is always a one-item list with the fixed key
            // order_shoot_user_info. The two id lists are passed through as given, and empty lists
            // are sent as they are.
            OrderService.API.getOrderShootUserFormInfo(OrderShootUserFromBody(listOf("order_shoot_user_info"), productIds, storeIds))
        }

        /**
         *订单页面猜你喜欢
         */
        suspend fun Action<OrderDetailState>.getGuessULike(
            configType: String,
            cityId: Long
        ) = withContext(Dispatchers.IO) {
            OrderService.API.getGuessULike(configType, cityId).also {
                // Unlike the other Action functions, this one also returns the Response, because
                // also hands it back out of withContext. A null msg on success stores GuessYouLike
                // with total 0.
                if (it.isSuccessful) store.mutation.replaceGuessULike(it.body()?.msg ?: GuessYouLike(total = 0))
            }
        }

        /**
         * 获取零售品拍摄信息
         *
         * @param orderNo orderNo
         */
        suspend fun getRetailPickUp(orderNo: String): Response<Msg<RetailPickUp>> =
            withContext(Dispatchers.IO) {
                OrderService.API.getRetailPickUp(orderNo)
            }

        /**
         * 获取会员生日福利
         *
         * @return
         */
        suspend fun getBirthdayGift(): Response<Msg<MemberRetailProduct>> =
            withContext(Dispatchers.IO) {
                OrderService.API.getBirthdayGift()
            }

        /**
         * 领取生日福利
         */
        suspend fun exchangeBirthdayGift(body: OrderIdBody): Response<Msg<RetailPickUp>> =
            withContext(Dispatchers.IO) {
                OrderService.API.exchangeBirthdayGift(body)
            }

        /**
         * 领取免费拍摄福利
         *
         * @return
         */
        suspend fun getWelfareRetail(): Response<Msg<RetailPickUp>> =
            withContext(Dispatchers.IO) {
                OrderService.API.getWelfareRetail()
            }

        /**
         * 已支付的订单
         */
        suspend fun payedOrderDetails(
            orderNums: List<String>
        ): Response<Msg<List<Order>>> =
            withContext(Dispatchers.IO) {
                // The order numbers go as one OrderNumsBody, so all details come back in a single
                // request rather than one per order.
                OrderService.API.payedOrderDetails(OrderNumsBody(orderNums))
            }

        /**
         * 检测SKU是否支持增值服务
         *
         * @param orderNO
         * @return
         */
        suspend fun checkSkuService(orderNO: String): Response<Msg<List<Long>>> =
            withContext(Dispatchers.IO) {
                OrderService.API.checkSkuService(orderNO)
            }

        /**
         * 选择增值服务
         *
         * @param orderNO
         * @return
         */
        suspend fun setSkuCompleteService(orderNO: String): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                // Unlike checkSkuService, which passes the raw order number, this call wraps it in
                // an OrderNOBody.
                OrderService.API.setSkuCompleteService(OrderNOBody(orderNO))
            }

        /**
         * 获取服务器时间
         *
         * @return
         */
        suspend fun getServerTime(): Response<Msg<Long>> =
            withContext(Dispatchers.IO) {
                OrderService.API.getServerTime()
            }

        /**
         * 获取拍摄提醒信息
         *
         * @return
         */
        suspend fun getShootRemindInfo(orderNo:String): Response<Msg<ShootRemindInfo>> =
            withContext(Dispatchers.IO) {
                OrderService.API.getShootRemindInfo(orderNo)
            }

        /**
         * 获取活动列表
         *
         * @return
         */
        suspend fun getActivityList(
            orderIds:List<Long> = listOf(),
            orderNums:List<String> = listOf(),
            position:String,
        ): Response<Msg<List<ActivityList>>> =
            withContext(Dispatchers.IO) {
                // Both id lists default to empty, and position comes after them, so a caller that
                // omits ids must pass position by name, for example getActivityList(position = p).
                OrderService.API.getActivityList(ActivityListBody(orderIds = orderIds, orderNums = orderNums, position = position))
            }

        /**
         * 临期风险验证
         *
         *
         * @param type
         * @return
         */
        suspend fun checkRiskManagement(
            type: String
        ): Response<Msg<List<RiskManagement>>> = withContext(Dispatchers.IO) {
            OrderService.API.checkRiskManagement(type)
        }


        // Unlike the other Mutation extensions, this one is public and is called nowhere in this
        // file. It swaps only the order field and keeps every other state field.
        suspend fun Mutation<OrderDetailState>.replace(order: Order) =
            mutate(state.copy(order = order))

        // Each of these Mutation extensions does one copy and one mutate. Other fields carry over
        // unchanged, so one update never resets data loaded by another action.
        internal suspend fun Mutation<OrderDetailState>.replaceReasonList(list: List<RefundReason>) =
            mutate(state.copy(refundReasonList = list))

        internal suspend fun Mutation<OrderDetailState>.replaceRefundInfo(refundInfo: RefundInfo) =
            mutate(state.copy(refundInfo =  refundInfo))

        internal suspend fun Mutation<OrderDetailState>.replaceShareOrder(shareOrder: ShareOrder) =
            mutate(state.copy(shareOrder = shareOrder))

        internal suspend fun Mutation<OrderDetailState>.replaceAppointmentLookPhoto(lookPhotoInfo: LookPhotoInfo) =
            mutate(state.copy(lookPhotoInfo = lookPhotoInfo))


        // Swaps only guessULikes, with either the server value or the zero-total fallback chosen
        // in getGuessULike.
        internal suspend fun Mutation<OrderDetailState>.replaceGuessULike(guessULike: GuessYouLike) =
            mutate(state.copy(guessULikes = guessULike))

    }
}
