// Stand-in for the studio backend: the payment side. The payment apps (WeChat, Alipay) are absent here, so no
// payment ever reaches the backend: an order handed to them stays unpaid ("submitted"). Only a test may call
// [PayApi.markPaid], as a payment provider's notice would.
package backend

object PayApi : Domain {
    // Zero pay and closing an unpaid order are ProductApi's and OrderApi's; the payment itself has no route.
    override val routes = emptyList<Route>()

    /** The order [orderNo] is paid: it waits for its shoot, as after zero_pay. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun markPaid(orderNo: String) = synchronized(Backend) {
        val order = Backend.state.find("orders", "orderNo", orderNo) ?: error("no order $orderNo")
        check(order["status"] == "submitted") { "order $orderNo is ${order["status"]}, not unpaid" }
        order["status"] = "wait_shooting"
        order["products"] = (order["products"] as? List<Map<String, Any?>>).orEmpty().map { it + ("status" to "paid") }
    }
}
