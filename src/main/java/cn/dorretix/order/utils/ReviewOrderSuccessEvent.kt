/*
 * Immutable holder for one order number string, passed as an event.
 */
package cn.dorretix.order.utils

class ReviewOrderSuccessEvent(val orderNO: String)
