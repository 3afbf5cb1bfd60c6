/*
 * Plain event holding a Long id; unlike the request bodies, it is not Serializable.
 */
package cn.dorretix.order.event

class ExchangedBirthdayGiftEvent(val id: Long)
