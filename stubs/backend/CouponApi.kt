// Stand-in for the studio backend: the user's coupons and product cards (lists of valid and invalid ones), redeeming a
// code and receiving a member coupon. The usable ones for checkout are HomeApi's (preferential_cards).
package backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A coupon is a record of state.list("coupons") shaped as the app's Coupon JSON plus "userId", its owner; a product
 * card has a "productCardId" above 0 and a "product_coupon" template. A code of seed "couponCodes" ({"code", "cardType":
 * "coupon" | "product_card", "days", "discount", "applyIn", "template"}) gives one coupon once: "_usedBy" then names the
 * user. Seed "receivableCoupons" holds the same shape by the type a member receives (one of each per user).
 */
@Suppress("UNCHECKED_CAST")
object CouponApi : Domain {
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override val routes = listOf(
        post("appointment_platform/preferential/coupon/multi_coupon_list/v1") { page(false) },
        post("appointment_platform/preferential/product_card/multi_product_card_list/v1") { page(true) },
        post("appointment_platform/user/preferential/bind_preferential_code/v1") {
            val user = requireUser()
            val code = state.find("couponCodes", "code", json["preferentialCode"]?.toString()?.trim())
                ?: return@post fail("A0470", "兑换码不存在")
            if (code["_usedBy"] != null) return@post fail("A0471", "兑换码已被使用")
            code["_usedBy"] = user["userId"]
            val coupon = give(user, code)
            val product = code["cardType"] == "product_card"
            ok(mapOf("cardType" to code["cardType"], "couponInfo" to coupon.takeIf { !product }, "productCardInfo" to coupon.takeIf { product }, "couponMsg" to ""))
        },
        post("/appointment_platform/preferential/preferential/receive_coupon/v1") {
            val user = requireUser()
            val type = json["type"]?.toString()
            val template = state.obj("receivableCoupons")[type] as? Map<String, Any?> ?: return@post fail("A0472", "没有可领取的优惠券")
            if (mine(user).any { it["_received"] == type }) return@post fail("A0473", "已领取过该优惠券")
            give(user, template + ("_received" to type))
            ok(mapOf("status" to true))
        },
    )

    private fun Call.mine(user: Map<String, Any?>) = state.list("coupons").filter { it["userId"].toString() == user["userId"].toString() }

    private fun valid(coupon: Map<String, Any?>) = coupon["status"] in listOf("unused", "activated") &&
        (coupon["stopUsage"] as? String)?.let { LocalDateTime.parse(it, TIME).isAfter(LocalDateTime.now()) } ?: true

    /** Pager<Coupon> of the user's coupons or product cards: "available" ones or the used and expired ("unavailable"). */
    private fun Call.page(cards: Boolean): okhttp3.mockwebserver.MockResponse {
        val page = (json["page"] as? Number)?.toInt() ?: 1
        val size = (json["pageSize"] as? Number)?.toInt() ?: 10
        val all = mine(requireUser()).filter { c ->
            ((c["productCardId"] as? Number)?.toLong() ?: 0L > 0L) == cards && valid(c) == (json["statusType"] == "available") &&
                (json["type"] == null || (c["template"] as? Map<*, *>)?.get("type") == json["type"]) &&
                (json["applyIns"] as? List<*>).let { it.isNullOrEmpty() || c["applyIn"] in it }
        }.sortedByDescending { it["bindAt"].toString() }
        return ok(mapOf("data" to all.drop((page - 1) * size).take(size).map(::view), "page" to page, "pageSize" to size, "total" to all.size))
    }

    /** Adds a coupon made from [from] to the user's, valid from now for its "days"; the user's coupon count follows. */
    private fun Call.give(user: MutableMap<String, Any?>, from: Map<String, Any?>): Map<String, Any?> {
        val now = LocalDateTime.now()
        val id = state.nextId()
        val coupon = mutableMapOf("userId" to user["userId"], "couponId" to id, "productCardId" to if (from["cardType"] == "product_card") id else 0,
            "discount" to from["discount"], "status" to "unused", "bindAt" to now.format(TIME), "startUsage" to now.minusMinutes(1).format(TIME),
            "stopUsage" to now.plusDays((from["days"] as? Number)?.toLong() ?: 30).format(TIME), "applyIn" to (from["applyIn"] ?: "himo"),
            "template" to from["template"], "jump" to null, "_received" to from["_received"])
        state.list("coupons").add(coupon)
        (user.getOrPut("preferentialInfo") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>)["couponsCount"] = mine(user).count(::valid)
        return view(coupon)
    }

    private fun view(record: Map<String, Any?>) = record.filterKeys { !it.startsWith("_") && it != "userId" }
}
