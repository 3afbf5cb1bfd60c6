/*
 * Request body naming the order for UserService.getGiftCardOrderDetail.
 */
package cn.dorretix.mine.api.requestBody

import java.io.Serializable

class GiftCardOrderBody(
    val orderNum: String
) : Serializable
