package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService

/**
 * Thin suspend wrapper; the API response is returned unchecked, so callers handle success and
 * errors.
 */
internal suspend fun getRetailPickUp(orderNo: String) = OrderService.API.getRetailPickUp(orderNo)
