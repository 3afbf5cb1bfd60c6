/*
 * Request body with the order id for UserService.exchangeBirthdayGift.
 */
package cn.dorretix.mine.api.requestBody

class OrderIdBody(
    val orderId: Long
)
