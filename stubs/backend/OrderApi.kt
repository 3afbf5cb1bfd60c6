// Stand-in for the studio backend: orders (list, detail, cancel, close, delete), refunds, pick-up codes, the birthday
// gift and member benefit, the shooting reminder, photo viewing appointments, "guess you like" and the NPS survey.
package backend

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse

/**
 * An order is a record of state.list("orders") shaped as the app's Order JSON ("orderId", "orderNo", "status",
 * "from", "createdAt", "reserveTime", "products", "storeInfo", "paymentInfo", ...) plus "userId", its owner; a
 * booking adds one the same way. Keys starting with "_" are the stand-in's own and are not sent: "_refundDirect"
 * (false: the refund waits for an Alipay account), "_refund", "_npsGray", "_nps", "_createdMinutesAgo".
 * Pick-up codes given out are kept in state.list("pickUps").
 */
@Suppress("UNCHECKED_CAST")
object OrderApi : Domain {
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val CLOSED = listOf("canceled", "closed", "closed_by_refund", "closed_by_turn_out")

    /** The list tabs (OrderPagerScene), "submit" the unpaid orders; any other status value ("total") lists every order. */
    private val TABS = mapOf("submit" to listOf("submitted"), "wait" to listOf("wait_shooting"), "process" to listOf("working"),
        "complete" to listOf("finished", "service_completed"), "close" to CLOSED)

    override val routes = listOf(
        get("appointment_platform/order/order/order_list/v1") {
            val page = query("page")?.toIntOrNull() ?: 1
            val size = query("pageSize")?.toIntOrNull() ?: 10
            val all = orders().filter { TABS[query("status")]?.contains(it["status"]) ?: true }
                .sortedByDescending { it["createdAt"].toString() }
            ok(mapOf("data" to all.drop((page - 1) * size).take(size).map(::view), "page" to page, "pageSize" to size, "total" to all.size))
        },
        get("appointment_platform/order/order/order_detail/v1") { ok(view(order(query("orderNo")))) },
        get("appointment_platform/order/order/order_list_jump/v1") { ok(state.obj("familyOrderJump")) },
        post("appointment_platform/order/order/cancel/v1") { close(json["orderNo"], "canceled") },
        post("appointment_platform/order/pay/close/v1") { close(json["orderNum"], "closed") },
        delete("appointment_platform/order/order/delete/v1") {
            val order = order(query("orderNo"))
            if (order["status"] in listOf("wait_shooting", "working", "refunding")) return@delete fail("A0461", "当前订单不可删除")
            ok(state.list("orders").remove(order))
        },
        get("appointment_platform/common/common/get_server_time/v1") { ok(System.currentTimeMillis() / 1000) },
        get("project_guide_domain/popup/popup/list/v1") { ok(state.list("popups").filter { it["popupScene"] == query("type") }) },

        // Refund of the shoot: the service commission applies within 24 hours before the shoot.
        get("appointment_platform/order/order/refund_reason/v1") { order(query("orderNo")); ok(state.list("refundReasons")) },
        get("appointment_platform/order/refund/info/v1") {
            val order = order(query("orderNo"))
            val pay = order["paymentInfo"] as? Map<*, *> ?: emptyMap<String, Any>()
            val allow = num(pay["allowRefundMoney"])
            val gift = num(pay["giftCardPayMoney"])
            val ahead = order["reserveTime"]?.let { Duration.between(LocalDateTime.now(), LocalDateTime.parse(it.toString(), TIME)).seconds }
            val commission = if (ahead != null && ahead in 1L until 24L * 3600) minOf(allow * 0.15, 300.0) else 0.0
            ok(mapOf("realAllowRefundMoney" to allow - commission, "refundDirect" to (order["_refundDirect"] != false),
                "refundRate" to 15, "refundChangeTime" to 24, "refundMaxMoney" to 300, "orderInfo" to view(order),
                "serviceCommissionMoney" to commission, "refundCashMoney" to allow - gift - commission, "refundGiftCardMoney" to gift))
        },
        // Answers whether the money went back at once (gift card, or a payment that refunds by itself).
        post("appointment_platform/order/refund/create_refund/v1") {
            val order = order(json["orderNo"])
            if (order["status"] in CLOSED + "refunding" || num((order["paymentInfo"] as? Map<*, *>)?.get("allowRefundMoney")) <= 0)
                return@post fail("A0462", "该订单不可退款")
            if ((json["reasonIds"] as? List<*>).isNullOrEmpty()) return@post fail("A0463", "请选择退款原因")
            val now = json["isFastRefund"] == true || order["_refundDirect"] != false
            order["_refund"] = json.toMutableMap()
            order["status"] = if (now) "closed_by_refund" else "refunding"
            ok(now)
        },
        post("appointment_platform/order/refund/update_account/v1") {
            val refund = order(json["orderNo"])["_refund"] as? MutableMap<String, Any?> ?: return@post fail("A0464", "该订单没有退款申请")
            refund["userName"] = json["userName"]
            refund["userAccount"] = json["userAccount"]
            ok(true)
        },
        get("appointment_platform/order/refund/refund_result/v1") {
            val order = order(query("orderNo"))
            val refund = order["_refund"] as? Map<*, *> ?: emptyMap<String, Any>()
            ok(mapOf("refundSuccess" to (order["status"] == "closed_by_refund"), "people" to (refund["userName"] ?: ""), "account" to (refund["userAccount"] ?: "")))
        },
        get("appointment_platform/retail_order/retail_order/retail_order_refund_reason/v1") { ok(state.list("retailRefundReasons")) },
        post("appointment_platform/retail_order/retail_order/retail_order_refund/v1") {
            val order = orders().firstOrNull { it["orderId"].toString() == json["orderId"].toString() } ?: throw notFound()
            val retail = retails(order).firstOrNull { it["retailOrderNo"] == json["retailOrderNo"] && it["isRefund"] == true }
                ?: return@post fail("A0465", "该商品不可退款")
            retail["isRefund"] = false
            retail["refundStatus"] = "pending"
            (order["withRetailOrder"] as MutableMap<String, Any?>)["isRefundTheGoods"] = retails(order).any { it["isRefund"] == true }
            ok(true)
        },

        // Pick-up codes: of a retail order, of the birthday gift (one per user) and of the member benefit.
        get("appointment_platform/order/order_other/get_retail_order_code/v1") {
            val no = query("orderNo")
            val order = orders().firstOrNull { o -> retails(o).any { it["retailOrderNo"] == no } } ?: throw notFound()
            val host = (order["withRetailOrder"] as Map<*, *>)["retailHost"]
            ok(view(pickUp("retail:$no") {
                mapOf("host" to host, "retailProducts" to (retails(order).first { it["retailOrderNo"] == no }["retailProducts"] as List<Map<*, *>>).map { p ->
                    mapOf("productId" to p["retailProductId"], "productName" to p["retailProductName"], "money" to p["money"], "host" to host, "num" to p["num"],
                        "sku" to (p["retailProductSku"] as? List<Map<*, *>>).orEmpty().map { s ->
                            mapOf("skuId" to s["retailProductSkuId"], "name" to s["retailProductSkuName"], "image" to s["retailProductSkuImage"], "sellPrice" to s["sellPrice"])
                        })
                })
            }))
        },
        get("appointment_platform/user/user_member/get_birth_gift/v1") {
            if (findPickUp("birthday") != null) fail("A0466", "生日礼遇已兑换") else ok(state.obj("birthdayGift"))
        },
        // Asked again for the order it was exchanged on, it answers the same code (the pick-up page reads it so).
        post("appointment_platform/user/user_member/exchange_birth_gift/v1") {
            val order = orders().firstOrNull { it["orderId"].toString() == json["orderId"].toString() } ?: throw notFound()
            val had = findPickUp("birthday")
            if (had?.get("_orderId")?.toString() != order["orderId"].toString() && (had != null || order["birthGiftStatus"] != "waiting"))
                return@post fail("A0466", "生日礼遇已兑换")
            order["birthGiftStatus"] = "exchanged"
            val gift = state.obj("birthdayGift")
            ok(view(pickUp("birthday") { mapOf("_orderId" to order["orderId"], "host" to gift["host"], "retailProducts" to listOf(gift)) }))
        },
        post("appointment_platform/user/user_member/receive_welfare_retail/v1") {
            val welfare = state.obj("welfareRetail")
            ok(view(pickUp("welfare") { mapOf("host" to welfare["host"], "retailProducts" to listOf(welfare)) }))
        },

        get("appointment_platform/order/order/shoot_remind/v1") {
            val storeId = (order(query("orderNo"))["storeInfo"] as? Map<*, *>)?.get("storeId")
            ok(state.list("shootReminds").firstOrNull { it["storeId"].toString() == storeId.toString() } ?: emptyMap<String, Any>())
        },

        // Photo viewing: one viewing per store and hour, in the store's opening hours.
        get("appointment_platform/appointment/appointment_look_photo/appointment_look_photo_data/v1") { ok(order(query("orderNum"))["lookPhotoInfo"]) },
        post("appointment_platform/appointment/appointment_look_photo/allow_look_photo_store_list/v1") {
            order(json["orderNum"])
            ok(state.list("stores").filter { it["storeCityId"].toString() == json["cityId"].toString() })
        },
        get("appointment_platform/appointment/appointment_look_photo/appointment_state/v1") {
            val store = store(query("storeId"))
            ok(days(query("dateStart"), query("dateEnd")).map { day ->
                mapOf("timestamp" to day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), "state" to slots(store).any { free(store, "$day $it:00") }, "isStoreClose" to false)
            })
        },
        post("appointment_platform/appointment/appointment_look_photo/enable_appointment_time_list/v1") {
            val store = store(json["storeId"])
            ok(days(json["dateStart"], json["dateEnd"]).map { day ->
                mapOf("date" to day.toString(), "isStoreClose" to false, "reservationList" to slots(store).map {
                    val free = free(store, "$day $it:00")
                    mapOf("time" to it, "count" to if (free) 1 else 0, "reserve" to free)
                })
            })
        },
        post("appointment_platform/appointment/appointment_look_photo/appointment_look_photo_time/v1") {
            val order = order(json["orderNum"])
            val store = store(json["storeId"])
            val time = json["appointmentTime"].toString()
            if (!free(store, time, order)) return@post fail("A0467", "该时段已约满，请选择其他时间")
            val start = LocalDateTime.parse(time, TIME).toLocalTime()
            val info = mapOf("lookPhotoReserveTime" to time, "appointmentStartTime" to "$start:00", "appointmentEndTime" to "${start.plusHours(1)}:00",
                "storeId" to store["storeId"], "storeCityId" to store["storeCityId"], "storeName" to store["storeName"], "storeType" to store["storeType"],
                "storeLocation" to store["storeLocation"], "address" to store["storeAddress"], "phone" to store["storePhone"])
            (order.getOrPut("lookPhotoInfo") { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>)["appointmentLookPhotoInfo"] = info
            ok(store + info)
        },
        post("appointment_platform/appointment/appointment_look_photo/cancel_appointment_time/v1") {
            (order(json["orderNum"])["lookPhotoInfo"] as? MutableMap<String, Any?>)?.remove("appointmentLookPhotoInfo")
            ok(true)
        },

        get("appointment_platform/product/product/get_config_city_list/v1") {
            val list = state.list("guessYouLike").filter { it["configType"] == query("configType") && (it["cityId"] ?: 0L).toString() in listOf("0", query("cityId")) }
            ok(mapOf("data" to list, "total" to list.size))
        },

        // NPS: "_npsGray" {hitGrayRuleType, hitGrayRuleActionType} 1/1 asks to confirm the service first.
        get("appointment_platform/order/order/order_hit_gray_rule_detail/v1") {
            ok(order(query("orderNum"))["_npsGray"] ?: mapOf("hitGrayRuleType" to 0, "hitGrayRuleActionType" to 0))
        },
        post("appointment_platform/order/order/confirm_service_completed/v1") {
            val order = order(json["orderNum"])
            order["serviceCompletedAt"] = order["serviceCompletedAt"] ?: LocalDateTime.now().format(TIME)
            order["_joinShare"] = json["isJoinShare"]
            order.remove("_npsGray")
            ok(true)
        },
        get("appointment_platform/question/nps/status/v1") { ok(order(query("orderNum"))["_nps"] != null) },
        get("appointment_platform/question/nps/get_nps_question/v1") { order(query("orderNum")); ok(state.obj("npsQuestion")) },
        post("appointment_platform/question/nps/create_nps/v1") {
            val order = order(json["orderNum"])
            if (order["_nps"] != null) return@post fail("A0468", "该订单已评价")
            order["_nps"] = json
            order["serviceCompletedAt"] = order["serviceCompletedAt"] ?: LocalDateTime.now().format(TIME)
            order["isShowSatisfactionEvaluation"] = false
            ok(true)
        },
    )

    private fun view(record: Map<String, Any?>) = record.filterKeys { !it.startsWith("_") }

    private fun num(value: Any?) = (value as? Number)?.toDouble() ?: 0.0

    private fun notFound() = HttpError(fail("A0404", "订单不存在"))

    /** The user's orders; a seeded "_createdMinutesAgo" becomes its "createdAt" (an unpaid order still in its pay time). */
    private fun Call.orders(): List<MutableMap<String, Any?>> {
        val userId = requireUser()["userId"].toString()
        return state.list("orders").filter { it["userId"].toString() == userId }.onEach { o ->
            (o.remove("_createdMinutesAgo") as? Number)?.let { o["createdAt"] = LocalDateTime.now().minusMinutes(it.toLong()).format(TIME) }
        }
    }

    private fun Call.order(orderNo: Any?) = orders().firstOrNull { it["orderNo"] == orderNo?.toString() } ?: throw notFound()

    /** Cancel or close an unpaid order. */
    private fun Call.close(orderNo: Any?, status: String): MockResponse {
        val order = order(orderNo)
        if (order["status"] != "submitted") return fail("A0460", "订单当前状态不可取消")
        order["status"] = status
        return ok(true)
    }

    private fun retails(order: Map<String, Any?>) =
        ((order["withRetailOrder"] as? Map<*, *>)?.get("retailOrderList") as? List<MutableMap<String, Any?>>).orEmpty()

    private fun Call.findPickUp(key: String) = requireUser()["userId"].let { userId ->
        state.list("pickUps").firstOrNull { it["_userId"].toString() == userId.toString() && it["_key"] == key }
    }

    /** The user's pick-up code for [key], made once from [make] with a new code valid for 30 days. */
    private fun Call.pickUp(key: String, make: () -> Map<String, Any?>) = findPickUp(key)
        ?: (make() + mapOf("_userId" to requireUser()["userId"], "_key" to key, "code" to state.nextId().toString(),
            "expireTime" to LocalDate.now().plusDays(30).toString())).toMutableMap().also { state.list("pickUps").add(it) }

    private fun Call.store(storeId: Any?) = state.find("stores", "storeId", storeId) ?: throw HttpError(fail("A0404", "门店不存在"))

    private fun days(start: Any?, end: Any?) = LocalDate.parse(start.toString()).let { from ->
        generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(LocalDate.parse(end.toString())) }.toList()
    }

    /** Whole hours from the store's "startAppointmentTime" to its "stopAppointmentTime", as "HH:mm". */
    private fun slots(store: Map<String, Any?>): List<String> {
        val stop = LocalTime.parse(store["stopAppointmentTime"]?.toString() ?: "20:00")
        return generateSequence(LocalTime.parse(store["startAppointmentTime"]?.toString() ?: "10:00")) { it.plusHours(1) }
            .takeWhile { it < stop }.map { it.toString() }.toList()
    }

    /** No order but [self] has a viewing at the store at [time] ("yyyy-MM-dd HH:mm:ss"). */
    private fun Call.free(store: Map<String, Any?>, time: String, self: Map<String, Any?>? = null) = state.list("orders").none { o ->
        val info = (o["lookPhotoInfo"] as? Map<*, *>)?.get("appointmentLookPhotoInfo") as? Map<*, *>
        o !== self && info?.get("storeId").toString() == store["storeId"].toString() && info?.get("lookPhotoReserveTime") == time
    }
}
