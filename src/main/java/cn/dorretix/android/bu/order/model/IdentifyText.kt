/*
 * Wraps the given strings in an IdentifyTextBody and returns the order API's response.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.IdentifyTextBody

internal suspend fun identifyText(content: List<String>) = OrderService.API.identifyText(IdentifyTextBody(content))
