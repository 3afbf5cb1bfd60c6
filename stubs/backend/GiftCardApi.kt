// Stand-in for the studio backend: gift cards (the series on sale, face values, buying, the user's cards and records,
// binding a card by its code, cancelling a gift to a friend). A bought card order stays unpaid: the payment apps are
// absent here, and only a test may call [GiftCardApi.markPaid], as a payment provider's notice would.
package backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A card is a record of state.list("giftCards") shaped as the app's GiftCard JSON; "giftCardUserId" names its owner
 * (0: not bound yet) and "_code" the secret it is bound with. The series on sale are seed "giftCardSeries", the face
 * value limits seed "giftCardFaceValues". An order is a record of state.list("giftCardOrders") ("orderNum", "userId",
 * "status" unpaid | paid, "cardItem"); paying it makes its cards, bound to the buyer.
 */
@Suppress("UNCHECKED_CAST")
object GiftCardApi : Domain {
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private const val BASE = "appointment_platform/preferential/gift_card/"

    override val routes = listOf(
        get(BASE + "get_list/v1") { ok(state.list("giftCardSeries")) },
        get(BASE + "get_topic_list/v1") { ok(topic(query("topicId")) ?: return@get fail("A0480", "礼品卡专题不存在")) },
        get(BASE + "get_gift_card_face_value_config/v1") { ok(state.obj("giftCardFaceValues")) },
        // "given": the cards the user gave to friends; any other type: the user's own cards (the app filters them).
        get(BASE + "own_list/v1") {
            val userId = requireUser()["userId"].toString()
            val field = if (query("type") == "given") "giftCardOldUserId" else "giftCardUserId"
            ok(state.list("giftCards").filter { it[field].toString() == userId }.sortedByDescending { it["bindAt"].toString() }.map(::view))
        },
        post(BASE + "buy/v1") {
            val user = requireUser()
            val items = (json["cardItem"] as? List<Map<String, Any?>>).orEmpty()
            if (items.isEmpty() || items.any { cover(it["coverId"]) == null }) return@post fail("A0481", "请选择礼品卡")
            val limits = state.obj("giftCardFaceValues")
            if (items.any { num(it["money"]) !in num(limits["faceValueMin"])..num(limits["faceValueMax"]) || num(it["count"]) < 1 })
                return@post fail("A0482", "礼品卡面额不正确")
            if (num(json["payMoney"]) != items.sumOf { num(it["money"]) * num(it["count"]) }) return@post fail("A0483", "支付金额不正确")
            val orderNum = "G" + state.nextId()
            state.list("giftCardOrders").add(mutableMapOf("orderNum" to orderNum, "userId" to user["userId"], "status" to "unpaid",
                "payMoney" to json["payMoney"], "cardItem" to items, "extend" to json["extend"], "createdAt" to LocalDateTime.now().format(TIME)))
            ok(mapOf("orderNum" to orderNum))
        },
        // The cards the order made once paid; none while it is unpaid.
        get(BASE + "order_detail/v1") {
            val order = state.list("giftCardOrders").firstOrNull { it["orderNum"] == query("orderNum") && it["userId"].toString() == requireUser()["userId"].toString() }
                ?: return@get fail("A0484", "订单不存在")
            ok(state.list("giftCards").filter { it["_orderNum"] == order["orderNum"] }.map {
                val cover = cover(it["_coverId"])
                mapOf("giftCardTitle" to cover?.get("giftCardCoverTitle"), "giftCardDesc" to it["description"], "giftCardImgPath" to it["giftCardCoverImg"],
                    "giftCardId" to it["giftCardId"], "giftCardCode" to it["_code"], "giftCardMoney" to it["money"], "giftCardStatus" to it["status"])
            })
        },
        post(BASE + "chargeNew/v1") { ok("绑定成功，礼品卡余额 ${bind()["balance"]} 元") },
        post(BASE + "charge/v1") { bind(); ok(true) },
        post(BASE + "cancel_give/v1") {
            val userId = requireUser()["userId"].toString()
            val card = state.list("giftCards").firstOrNull { it["giftCardId"].toString() == json["giftCardId"].toString() && it["giftCardUserId"].toString() == userId }
            if (card?.get("giveStatus") != "giving") return@post fail("A0487", "该礼品卡不在赠送中")
            card["giveStatus"] = "canceled"
            money(requireUser())
            ok(true)
        },
    )

    /** The order [orderNum] is paid: its cards are made, bound to the buyer. */
    @JvmStatic
    fun markPaid(orderNum: String) = synchronized(Backend) {
        val state = Backend.state
        val order = state.list("giftCardOrders").firstOrNull { it["orderNum"] == orderNum } ?: error("no gift card order $orderNum")
        check(order["status"] == "unpaid") { "gift card order $orderNum is ${order["status"]}" }
        order["status"] = "paid"
        val user = state.find("users", "userId", order["userId"])!!
        (order["cardItem"] as List<Map<String, Any?>>).forEach { item ->
            val cover = cover(item["coverId"])!!
            repeat(num(item["count"]).toInt()) {
                val id = state.nextId()
                state.list("giftCards").add(mutableMapOf("giftCardId" to id, "balance" to item["money"], "money" to item["money"],
                    "giftCardCoverImg" to cover["giftCardCoverImgPath"], "giftCardIsOnSale" to true, "orderBuyChannel" to "online_personal",
                    "giveStatus" to null, "oldUserName" to "", "giftCardOldUserId" to 0, "refundId" to 0, "stopUsage" to LocalDateTime.now().plusYears(3).format(TIME),
                    "description" to cover["giftCardCoverTitle"], "_code" to "GC$id", "_orderNum" to orderNum, "_coverId" to cover["giftCardCoverId"])
                    .also { bindTo(it, user) })
            }
        }
        money(user)
    }

    private fun num(value: Any?) = (value as? Number)?.toDouble() ?: 0.0

    private fun view(record: Map<String, Any?>) = record.filterKeys { !it.startsWith("_") }

    private fun topics() = Backend.state.list("giftCardSeries").flatMap { it["giftCardTopics"] as List<Map<String, Any?>> }

    private fun topic(id: Any?) = topics().firstOrNull { it["giftCardTopicId"].toString() == id.toString() }

    private fun cover(id: Any?) = topics().flatMap { it["giftCardCovers"] as List<Map<String, Any?>> }
        .firstOrNull { it["giftCardCoverId"].toString() == id.toString() && it["giftCardIsOnSale"] != 0L }

    private fun bindTo(card: MutableMap<String, Any?>, user: Map<String, Any?>) {
        card["giftCardUserId"] = user["userId"]
        card["userName"] = user["name"]
        card["bindAt"] = LocalDateTime.now().format(TIME)
        card["status"] = "used"
    }

    /** Binds the card of the body's code to the user; an unknown code or a card already bound is refused. */
    private fun Call.bind(): Map<String, Any?> {
        val user = requireUser()
        val card = state.find("giftCards", "_code", json["giftCardCode"]?.toString()?.trim()) ?: throw HttpError(fail("A0485", "礼品卡卡密不正确"))
        if (card["giftCardUserId"].toString() != "0" || card["status"] != "inactivated") throw HttpError(fail("A0486", "该礼品卡已被绑定"))
        bindTo(card, user)
        money(user)
        return card
    }

    /** The user's gift card money (User.preferentialInfo): the balance of the cards that are theirs to spend. */
    private fun money(user: Map<String, Any?>) {
        val cards = Backend.state.list("giftCards").filter {
            it["giftCardUserId"].toString() == user["userId"].toString() && it["status"] == "used" && it["giveStatus"] != "giving"
        }
        val (corporate, own) = cards.partition { it["orderBuyChannel"] == "business" }
        ((user as MutableMap<String, Any?>).getOrPut("preferentialInfo") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>).putAll(mapOf(
            "giftCardMoney" to cards.sumOf { num(it["balance"]) }, "nonCorporateGiftCardMoney" to own.sumOf { num(it["balance"]) },
            "corporateGiftCardMoney" to corporate.sumOf { num(it["balance"]) }))
    }
}
