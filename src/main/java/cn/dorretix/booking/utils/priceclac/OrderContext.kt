/*
 * Carries a mutable pacNum count and abort flag for an order.
 */
package cn.dorretix.booking.utils.priceclac

class OrderContext (
        var pacNum: Int,
        var abort: Boolean,
) {
   
}
