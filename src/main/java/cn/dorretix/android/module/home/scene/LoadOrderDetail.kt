/*
 * Requests an order's detail by its number through a response processor typed to Order. It fires a
 * statistics event only in the data callback, and the function returns whatever request yields.
 */
package cn.dorretix.android.module.home.scene

import androidx.collection.arrayMapOf
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.third.statistic.Statist

/**
 * 获取订单详情
 * */
private suspend fun HomeScene.loadOrderDetail(orderNum: String) = RespProcessor<Order>().onData {
    Statist.onEvent("eventElement", arrayMapOf("eventPage" to "newCartElement"))
}.request { OrderDetailStore.getOrderDetail(orderNum) }
