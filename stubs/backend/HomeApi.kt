// Stand-in for the studio backend: the home feed (theme, banners, articles, hot and recommended products, float windows),
// cities and their stores, the user's current order, usable coupons and visited stores, and the messages centre.
package backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object HomeApi : Domain {
    override val routes = listOf(
        get("appointment_platform/common/config/style/v1") { ok(state.obj("appTheme")) },
        // Banners grouped by "group": "index" for the header, a brand key (himoBlue, himoGold...) for a brand block.
        get("appointment_platform/index/index/banners/v1") { ok(forCity("homeBanners").groupBy { it["group"] }) },
        get("appointment_platform/index/index/article/v1") { ok(forCity("homeArticles")) },
        get("bsc-recommender/recommend/user/product/list") { ok(forCity("homeHotProds")) },
        get("appointment_platform/product/product/get_brand_recommend/v1") {
            ok(state.list("homeRecommends").map { it + ("data" to (it["data"] as List<*>).filter { p -> inCity(p as Map<*, *>, query("cityId")) }) })
        },
        get("project_guide_domain/resource/resource/list/v1") { ok(state.list("homeResources").filter { it["type"] == query("type") }) },
        // ConfigTipBody: the type's resources in the city for any of the products or packages asked (a resource naming none holds for all).
        post("project_guide_domain/resource/resource/list/v2") {
            val meant = { r: Map<*, *>, key: String ->
                val asked = (json[key] as? List<*>).orEmpty().map { it.toString() }
                (r[key] as? List<*>).let { it.isNullOrEmpty() || it.any { id -> id.toString() in asked } }
            }
            ok(state.list("homeResources").filter {
                it["type"] == json["type"] && inCity(it, json["cityId"]?.toString()) && meant(it, "productIds") && meant(it, "packageIds")
            })
        },

        post("appointment_platform/store/store/get_cities/v2") { ok(state.list("cities")) },
        post("appointment_platform/product/product_discount/get_city_product_discount/v1") {
            ok(state.find("cities", "cityId", json["cityId"])?.get("discountRules") ?: "[]")
        },
        post("appointment_platform/store/store/get_store_list_by_city_id/v2") {
            val cityIds = (json["cityIds"] as? List<*>).orEmpty().map { it.toString() }
            val types = (json["storeType"] as? List<*>).orEmpty()
            ok(state.list("stores").filter { it["storeCityId"].toString() in cityIds && (types.isEmpty() || it["storeType"] in types) })
        },

        // The card on the home page: the user's latest order still on its way, else the latest finished one.
        get("appointment_platform/order/order/index_order/v1") {
            val order = orders(requireUser()).filter { indexStatus(it) != null }
                .maxWithOrNull(compareBy({ indexStatus(it) != "finished" }, { it["createdAt"].toString() }))
            ok(order?.let { mapOf("pendingSort" to (it["pendingSort"] ?: 0), "indexStatus" to indexStatus(it), "displayType" to (it["displayType"] ?: "normal"), "orderInfo" to it) })
        },
        get("appointment_platform/order/order/consume_store_ids/v1") {
            ok(orders(requireUser()).filter { it["status"] != "canceled" }
                .mapNotNull { (it["storeInfo"] as? Map<*, *>)?.get("storeId") }.distinct())
        },
        // UsableCoupon: the user's unused coupons, product cards (productCardId set) apart.
        get("appointment_platform/user/coupon/preferential_cards/v1") {
            val userId = requireUser()["userId"].toString()
            val usable = state.list("coupons").filter { it["userId"].toString() == userId && it["status"] in listOf("unused", "activated") }
            val (cards, coupons) = usable.partition { (it["productCardId"] as? Number)?.toLong() ?: 0L > 0L }
            ok(mapOf("coupon" to coupons, "productCard" to cards))
        },

        get("appointment_platform/user/user/message_list/v1") {
            val page = query("page")?.toIntOrNull() ?: 1
            val size = query("pageSize")?.toIntOrNull() ?: 10
            val all = messages(requireUser()).sortedByDescending { it["createdAt"].toString() }
            ok(mapOf("data" to all.drop((page - 1) * size).take(size), "page" to page, "pageSize" to size, "total" to all.size))
        },
        get("appointment_platform/user/user/unread_message_status/v1") { ok(messages(requireUser()).any { it["isRead"] != true }) },
        post("appointment_platform/user/user/update_message_status/v1") {
            messages(requireUser()).forEach { it["isRead"] = true }
            ok(true)
        },
    )

    /** A record without "cityIds" is shown in every city (also for city 0, the app's default before a city is chosen). */
    private fun inCity(record: Map<*, *>, cityId: String?) =
        (record["cityIds"] as? List<*>).let { it.isNullOrEmpty() || it.any { id -> id.toString() == cityId } }

    private fun Call.forCity(key: String) = state.list(key).filter { inCity(it, query("cityId")) }

    private fun Call.orders(user: Map<String, Any?>) = state.list("orders").filter { it["userId"].toString() == user["userId"].toString() }

    private fun Call.messages(user: Map<String, Any?>) = state.list("messages").filter { it["userId"].toString() == user["userId"].toString() }

    /**
     * IndexOrder.Status of an order: its own "indexStatus" if set, else from Order.Status; null hides the card. An unpaid
     * order shows only within its hour to pay (the app's countdown asks again once it runs out).
     */
    private fun indexStatus(order: Map<String, Any?>) = order["indexStatus"] ?: when (order["status"]) {
        "submitted" -> "submitted".takeIf {
            runCatching { LocalDateTime.parse(order["createdAt"].toString(), TIME).plusHours(1).isAfter(LocalDateTime.now()) }.getOrDefault(false)
        }
        "wait_shooting", "finished" -> order["status"]
        else -> null
    }

    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
}
