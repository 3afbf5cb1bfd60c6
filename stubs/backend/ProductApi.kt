// Stand-in for the studio backend: the catalogue (brands, categories, products, packages), search with its history,
// the store time slots and the submission, free payment and rescheduling of bookings.
package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Products are the records of seed "cartCatalog" (shared with the cart); a category ("productCategories") and a
 * package ("productPackages") list its products through them, a package its sub-packages through "cartSubPackages"
 * and each sub-package's categories through "subPackageCategories". "_cities" limits where a brand, category or
 * package is sold (absent: everywhere); a city is asked for by its cityId or its "areaCode". The products tab reads
 * "productBrands" and "productBrandCategories".
 * A store's slots run hourly from its startAppointmentTime to its stopAppointmentTime for "reservation.days" days;
 * a slot holds "reservation.capacity" bookings, and a booking is an order of state.list("orders") whose storeInfo and
 * reserveTime name the slot and whose status is not closed. Search history is kept per user in
 * state.obj("searchHistory").
 */
@Suppress("UNCHECKED_CAST")
object ProductApi : Domain {
    private val DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val OPEN = listOf("submitted", "wait_shooting", "working")

    override val routes = listOf(
        // The products tab: brands of the city, a brand's categories (tagId 0: all tags).
        get("bsc-guide/allProduct/getBrandList") {
            javaOk(state.list("productBrands").filter { sold(it, query("cityId")) }.map(::public))
        },
        get("bsc-guide/allProduct/getCategoryList") {
            val tag = query("tagId")?.toLongOrNull() ?: 0L
            javaOk(state.list("productBrandCategories").filter {
                it["brandId"].toString() == query("brandId") && (tag == 0L || (it["tagIds"] as List<*>).any { t -> num(t) == tag })
            }.map(::public))
        },

        // A category with its products; by city (and brand) or by store. Not sold in the city: without products.
        get("project_guide_domain/product/himo_product/area_category_product/v1") {
            val record = state.find("productCategories", "categoryId", query("categoryId")) ?: return@get fail("43369365507", "该产品暂未上架")
            ok(category(record["categoryId"], query("cityId")) ?: (public(record) + ("children" to emptyList<Any>())))
        },
        post("project_guide_domain/product/himo_product/area_category_products/v1") {
            ok((json["categoryIds"] as List<*>).mapNotNull { category(it, json["cityId"]) })
        },
        get("project_guide_domain/product/himo_product/category_product/v1") {
            val store = store(query("storeId"))
            ok(category(query("categoryId"), store["storeCityId"], store["storeId"]) ?: return@get fail("43369365507", "该产品暂未上架"))
        },
        // Not sold in the city: without sub-packages.
        get("appointment_platform/product/product_package/package_info_by_area/v1") {
            val record = state.find("productPackages", "productPackageId", query("packageId")) ?: return@get fail("43369365507", "该套餐暂未上架")
            ok(pkg(record["productPackageId"], query("cityId")) ?: (public(record) - "subPackageCategories" + ("subPackages" to emptyList<Any>())))
        },
        get("appointment_platform/product/product_package/package_info/v1") {
            val store = store(query("storeId"))
            ok(pkg(query("packageId"), store["storeCityId"], store["storeId"]) ?: return@get fail("43369365507", "该套餐暂未上架"))
        },
        // The sub-packages recommended on a category detail: those holding one of the categories asked for.
        post("appointment_platform/product/product_package/sub_package_by_area/v1") {
            ok(subPackagesOf(json["ids"] as List<*>).filter { sold(packageOf(it), json["cityId"]) })
        },
        post("appointment_platform/product/product_package/package_by_node/v1") {
            val store = store(json["storeId"])
            ok(subPackagesOf(json["ids"] as List<*>).filter { sold(packageOf(it), store["storeCityId"]) })
        },
        get("appointment_platform/product/product/get_could_photo_city/v1") {
            val item = query("packageId")?.let { state.find("productPackages", "productPackageId", it) }
                ?: state.find("productCategories", "categoryId", query("categoryId"))
            ok(state.list("cities").filter { item != null && sold(item, it["cityId"]) }.map { it["cityId"] })
        },
        // The store can take the selection when it sells every product in it.
        post("appointment_platform/product/product/check_product_could_occupy/v1") {
            val storeId = json["storeId"]
            ok((json["productGroup"] as List<Map<String, Any?>>).all { sells(it["productId"], storeId) })
        },
        get("appointment_platform/product/product/product_layer_img/v1") {
            ok(state.list("productLayerImgs").firstOrNull { it["id"].toString() == query("id") && it["type"] == query("type") }?.let(::public))
        },
        get("appointment_platform/order/share_order/list/v1") {
            val page = query("page")?.toIntOrNull() ?: 1
            val size = query("pageSize")?.toIntOrNull() ?: 10
            val all = state.list("shareOrders").filter { it["categoryId"].toString() == query("categoryId") }
            ok(mapOf("data" to all.drop((page - 1) * size).take(size), "page" to page, "pageSize" to size, "total" to all.size))
        },

        // Search: the words offered, the user's history (newest last) and the products matching a word.
        get("appointment_platform/common/config/default_word/v1") { ok(mapOf("defaultWord" to state.obj("searchWords")["defaultWord"])) },
        get("appointment_platform/common/config/hot_words/v1") { ok(mapOf("hotWords" to state.obj("searchWords")["hotWords"])) },
        get("appointment_platform/common/config/recommend_for_you/v1") { ok(mapOf("recommendList" to state.list("searchRecommends"))) },
        get("appointment_platform/product/search_terms/list/v1") { ok(history()) },
        post("appointment_platform/product/search_terms/create/v1") {
            val content = json["content"]?.toString()?.trim().orEmpty()
            if (content.isEmpty()) return@post fail("A0470", "请输入搜索内容")
            history().apply { removeAll { it["content"] == content }; add(mutableMapOf("searchTermId" to "st${state.nextId()}", "content" to content)) }
            ok(true)
        },
        post("appointment_platform/product/search_terms/delete/v1") { ok(history().removeAll { it["searchTermId"] == json["searchTermId"] }) },
        post("appointment_platform/product/search_terms/batch_delete/v1") { history().clear(); ok(true) },
        post("appointment_platform/product/product/product_search/v1") {
            val word = json["name"]?.toString()?.trim()?.lowercase().orEmpty()
            val hits = (state.list("productCategories").mapNotNull { category(it["categoryId"], json["cityId"]) } +
                state.list("productPackages").mapNotNull { pkg(it["productPackageId"], json["cityId"]) })
                .filter { word.isNotEmpty() && searchText(it).lowercase().contains(word) }.map(::searchCategory)
            ok(mapOf("himoBlue" to hits.filter { it["module"] == "himo_blue" }, "himoGold" to hits.filter { it["module"] == "himo_gold" },
                "mainto" to emptyList<Any>(), "himoKids" to emptyList<Any>(), "himoFamily" to emptyList<Any>(), "maintoHanfu" to emptyList<Any>()))
        },

        // Slots of a store per day; an order passed in (rescheduling) does not take its own slot.
        post("appointment_platform/order/reservation/list/v1") {
            val store = store(json["storeId"])
            val own = json["orderNum"]?.toString()
            ok(days(json["dateStart"], json["dateEnd"]).map { day ->
                mapOf("date" to day.format(DAY), "isStoreClose" to false, "reservationList" to slots(store, day, own))
            })
        },
        // Per day, whether the store still has a free slot (timestamp in seconds, start of day).
        post("appointment_platform/order/reservation/appointment_state/v1") {
            val store = store(json["storeId"])
            ok(days(json["dateStart"], json["dateEnd"]).map { day ->
                mapOf("timestamp" to day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), "isStoreClose" to false,
                    "state" to slots(store, day, null).any { it["reserve"] == true })
            })
        },
        // The stores asked for (all when none) that sell the products, a page at a time, optionally by name; each
        // with its free slots in the days asked for.
        post("appointment_platform/order/reservation/multi_list_by_page/v1") {
            val page = num(json["page"]).toInt().coerceAtLeast(1)
            val size = num(json["pageSize"]).toInt().takeIf { it > 0 } ?: 10
            val range = if (json["dateStart"] == null || json["dateEnd"] == null) emptyList() else days(json["dateStart"], json["dateEnd"])
            val all = candidates().filter { s -> json["storeName"]?.toString()?.let { s["storeName"].toString().contains(it) } ?: true }
                .map { s -> s + ("reservationReserve" to range.sumOf { d -> slots(s, d, json["orderNum"]?.toString()).count { it["reserve"] == true } }) }
            ok(mapOf("data" to all.drop((page - 1) * size).take(size), "isLastPage" to (page * size >= all.size),
                "page" to page, "pageSize" to size, "total" to all.size))
        },
        post("appointment_platform/order/reservation/get_sale_same_product_stores/v1") { ok(candidates().map { it["storeId"] }) },

        // Booking: one order per store and time asked for, each on a free slot; unpaid until paid.
        post("appointment_platform/order/order/create_multi_order/v1") {
            val user = requireUser()
            val info = json["userInfo"] as Map<String, Any?>
            if (info["userName"]?.toString().isNullOrBlank()) return@post fail("A0480", "请填写拍摄人姓名")
            val asked = json["orders"] as List<Map<String, Any?>>
            asked.forEach {
                val time = reserveTime(it["reserveTime"]) ?: return@post fail("A0481", "请选择拍摄时间")
                if (!free(store(it["storeId"]), time, null)) return@post fail("A0482", "该时段已约满，请选择其他时间")
            }
            ok(mapOf("isSplitPay" to false, "orders" to asked.map { book(user, info, it) }))
        },
        post("appointment_platform/order/pay/zero_pay/v1") {
            val asked = (json["orders"] as List<Map<String, Any?>>).map { it["orderNum"] }
            val orders = state.list("orders").filter { it["orderNo"] in asked && it["userId"].toString() == requireUser()["userId"].toString() }
            if (orders.size != asked.size || orders.any { num(it["_payMoney"]) > 0 })
                return@post fail("A0483", "订单需要支付")
            orders.forEach { if (it["status"] == "submitted") it["status"] = "wait_shooting" }
            ok(true)
        },
        post("appointment_platform/order/order/change_appointment/v1") {
            val order = state.list("orders").firstOrNull { it["orderNo"] == json["orderNo"] && it["userId"].toString() == requireUser()["userId"].toString() }
                ?: return@post fail("A0404", "订单不存在")
            if (order["status"] !in OPEN) return@post fail("A0484", "当前订单不可改约")
            val store = store(json["storeId"])
            val time = reserveTime(json["reserveTime"]) ?: return@post fail("A0481", "请选择拍摄时间")
            if (!free(store, time, order["orderNo"]?.toString())) return@post fail("A0482", "该时段已约满，请选择其他时间")
            order["reserveTime"] = time.format(TIME)
            order["storeInfo"] = storeInfo(store)
            order["modifyCount"] = num(order["modifyCount"]) + 1
            ok(true)
        },
        post("appointment_platform/order/order/order_pay_after_detail/v1") {
            val nums = json["orderNums"] as List<*>
            ok(state.list("orders").filter { it["orderNo"] in nums && it["userId"].toString() == requireUser()["userId"].toString() }.map(::public))
        },
        post("appointment_platform/common/config/form_content/v1") {
            ok(state.list("orderForms").filter { it["module"] in (json["modules"] as List<*>) })
        },
        post("appointment_platform/common/config/keyword/v1") { ok(state.obj("orderKeyword")) },
        post("appointment_platform/order/order/activity_list/v1") { ok(emptyList<Any>()) },
        get("appointment_platform/activity/common/info/v1") { ok(null) },
    )

    private fun num(value: Any?) = (value as? Number)?.toLong() ?: value?.toString()?.toDoubleOrNull()?.toLong() ?: 0L

    private fun public(record: Map<String, Any?>) = record.filterKeys { !it.startsWith("_") }

    /** Sold in the city: [cityId] is a city's id, or the area code the app sends for its default city. */
    private fun Call.sold(record: Map<String, Any?>?, cityId: Any?): Boolean {
        val city = state.list("cities").firstOrNull { it["areaCode"]?.toString() == cityId.toString() }?.get("cityId") ?: cityId
        return (record?.get("_cities") as? List<*>)?.let { cities -> cities.any { it.toString() == city.toString() } } ?: (record != null)
    }

    private fun Call.store(storeId: Any?) = state.find("stores", "storeId", storeId) ?: throw HttpError(fail("A0404", "门店不存在"))

    /** The category's products, carrying its module (the app reads a product's module as himo_blue / himo_gold). */
    private fun Call.products(category: Map<String, Any?>) = state.list("cartCatalog")
        .filter { it["categoryId"].toString() == category["categoryId"].toString() }.map { it + ("module" to category["module"]) }

    private fun Call.sells(productId: Any?, storeId: Any?) = (state.find("cartCatalog", "productId", productId)?.get("saleStores") as? List<*>)
        .let { it.isNullOrEmpty() || it.any { s -> s.toString() == storeId.toString() } }

    /** ProductCategory: the record with its products (at a store: those the store sells) and their lowest price; null if not sold there. */
    private fun Call.category(categoryId: Any?, cityId: Any?, storeId: Any? = null): Map<String, Any?>? {
        val record = state.find("productCategories", "categoryId", categoryId)?.takeIf { sold(it, cityId) } ?: return null
        val children = products(record).filter { storeId == null || sells(it["productId"], storeId) }
        val prices = children.map { it["price"] as Map<*, *> }
        return public(record) + ("children" to children) + ("frontendPrice" to (prices.minOfOrNull { num(it["price"]) } ?: 0)) +
            ("frontendOriginalPrice" to (prices.minOfOrNull { num(it["originalPrice"]) } ?: 0))
    }

    private fun Call.packageOf(subPackage: Map<String, Any?>) = state.find("productPackages", "productPackageId", subPackage["productPackageId"])

    /** ProductSubPackage: the cart's record with its categories. */
    private fun Call.subPackage(record: Map<String, Any?>): Map<String, Any?> {
        val ids = ((packageOf(record)?.get("subPackageCategories") as? Map<*, *>)?.get(record["productSubPackageId"].toString()) as? List<*>).orEmpty()
        return record + ("categoryInfo" to ids.mapNotNull { id -> state.find("productCategories", "categoryId", id)?.let { public(it) + ("children" to products(it)) } })
    }

    private fun Call.subPackagesOf(categoryIds: List<*>) = state.list("cartSubPackages").map { subPackage(it) }
        .filter { sp -> (sp["categoryInfo"] as List<Map<String, Any?>>).any { c -> categoryIds.any { it.toString() == c["categoryId"].toString() } } }

    /** ProductPackage: the record with its sub-packages; null if not sold in the city. */
    private fun Call.pkg(packageId: Any?, cityId: Any?, storeId: Any? = null): Map<String, Any?>? {
        val record = state.find("productPackages", "productPackageId", packageId)?.takeIf { sold(it, cityId) } ?: return null
        val subs = state.list("cartSubPackages").filter { it["productPackageId"].toString() == packageId.toString() }.map { subPackage(it) }
            .filter { sp -> storeId == null || (sp["categoryInfo"] as List<Map<String, Any?>>).all { c -> (c["children"] as List<Map<String, Any?>>).all { sells(it["productId"], storeId) } } }
        return public(record) - "subPackageCategories" + ("subPackages" to subs)
    }

    private fun searchText(item: Map<String, Any?>) = listOf(item["name"]).plus(
        (item["children"] as? List<Map<String, Any?>>).orEmpty().map { it["name"] } +
            (item["subPackages"] as? List<Map<String, Any?>>).orEmpty().flatMap { sp ->
                listOf(sp["name"]) + (sp["categoryInfo"] as List<Map<String, Any?>>).flatMap { c -> listOf(c["name"]) + (c["children"] as List<Map<String, Any?>>).map { it["name"] } }
            }).joinToString(" ")

    /** SearchCategory of a category or a package. */
    private fun searchCategory(item: Map<String, Any?>): Map<String, Any?> {
        val isPackage = item.containsKey("productPackageId")
        val products = if (isPackage) (item["subPackages"] as List<Map<String, Any?>>).flatMap { (it["categoryInfo"] as List<Map<String, Any?>>).flatMap { c -> c["children"] as List<Map<String, Any?>> } }
        else item["children"] as List<Map<String, Any?>>
        return mapOf("categoryId" to (item["productPackageId"] ?: item["categoryId"]), "categoryName" to item["name"], "host" to item["host"],
            "imgForList" to item["mainImg"], "mainImg" to item["mainImg"], "module" to item["module"], "nodeType" to if (isPackage) "package" else "category",
            "price" to (if (isPackage) item["minPrice"] else products.minOfOrNull { num((it["price"] as? Map<*, *>)?.get("price")) }), "sort" to (item["sort"] ?: 0),
            "products" to products.map { mapOf("categoryId" to it["categoryId"], "productId" to it["productId"], "name" to it["name"], "fullName" to it["name"], "mainImg" to it["mainImg"], "sort" to it["sort"]) })
    }

    private fun Call.history() = state.obj("searchHistory").getOrPut(requireUser()["userId"].toString()) { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

    private fun days(start: Any?, end: Any?): List<LocalDate> {
        val from = LocalDate.parse(start.toString().take(10), DAY)
        val to = LocalDate.parse(end.toString().take(10), DAY)
        return generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.toList()
    }

    private fun reserveTime(value: Any?) = value?.toString()?.trim()?.let {
        runCatching { LocalDateTime.parse(if (it.length == 16) "$it:00" else it, TIME) }.getOrNull()
    }

    private fun Call.taken(storeId: Any?, time: LocalDateTime, except: String?) = state.list("orders").count {
        it["status"] in OPEN && it["orderNo"] != except && it["reserveTime"] == time.format(TIME) &&
            (it["storeInfo"] as? Map<*, *>)?.get("storeId").toString() == storeId.toString()
    }

    /** The store's slots of a day: "reserve" while a booking fits and the time is still ahead. */
    private fun Call.slots(store: Map<String, Any?>, day: LocalDate, except: String?): List<Map<String, Any?>> {
        val config = state.obj("reservation")
        if (day.isAfter(LocalDate.now().plusDays(num(config["days"]))) || day.isBefore(LocalDate.now())) return emptyList()
        val open = LocalTime.parse(store["startAppointmentTime"]?.toString()?.ifEmpty { null } ?: "09:00")
        val close = LocalTime.parse(store["stopAppointmentTime"]?.toString()?.ifEmpty { null } ?: "21:00")
        return generateSequence(open) { it.plusHours(1) }.takeWhile { it.isBefore(close) && it >= open }.map { t ->
            val left = num(config["capacity"]) - taken(store["storeId"], day.atTime(t), except)
            mapOf("time" to t.toString(), "count" to left.coerceAtLeast(0), "reserve" to (left > 0 && day.atTime(t).isAfter(LocalDateTime.now())))
        }.toList()
    }

    private fun Call.free(store: Map<String, Any?>, time: LocalDateTime, except: String?) =
        slots(store, time.toLocalDate(), except).any { it["time"] == time.toLocalTime().toString() && it["reserve"] == true }

    /** The stores of the request that sell every product of it. */
    private fun Call.candidates(): List<Map<String, Any?>> {
        val ids = (json["storeIds"] as? List<*>).orEmpty().map { it.toString() }
        val products = (json["productGroup"] as? List<Map<String, Any?>>).orEmpty()
        return state.list("stores").filter { s -> (ids.isEmpty() || s["storeId"].toString() in ids) && products.all { sells(it["productId"], s["storeId"]) } }
    }

    private fun storeInfo(store: Map<String, Any?>) = listOf("storeId", "storeName", "storePhone", "storeType", "storeAddress", "storeCityId", "storeLocation")
        .associateWith { store[it] }

    /** Adds the order of one store and time; it is to pay what the request leaves after its discounts and gift card. */
    private fun Call.book(user: Map<String, Any?>, info: Map<String, Any?>, asked: Map<String, Any?>): Map<String, Any?> {
        val discount = asked["orderDiscount"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val total = (discount["oriMoney"] as? Number)?.toDouble() ?: 0.0
        val off = listOf("packageDiscountMoney", "productDiscountDeductionMoney", "couponDeductionMoney", "productCardDeductionMoney")
            .sumOf { (discount[it] as? Number)?.toDouble() ?: 0.0 }
        val gift = ((asked["giftCardMoney"] as? Number)?.toDouble() ?: 0.0) + ((asked["retailGiftCardMoney"] as? Number)?.toDouble() ?: 0.0)
        val real = (total - off).coerceAtLeast(0.0)
        val pay = (real - gift).coerceAtLeast(0.0)
        val id = state.nextId()
        val no = "S" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id
        val products = (asked["products"] as List<Map<String, Any?>>).map { p ->
            val item = state.find("cartCatalog", "productId", p["productId"])
            mapOf("productId" to p["productId"], "productName" to item?.get("name"), "productImage" to item?.get("mainImg"),
                "num" to p["num"], "peopleNum" to p["peopleNum"], "subPackageId" to p["subPackageId"], "status" to "unpaid",
                "service" to p["services"], "jxjyService" to (p["jxjy"] as? List<Map<String, Any?>>).orEmpty().map { j -> mapOf("jxjyNum" to j["jxjyNum"], "jxjyPeopleNum" to j["peopleNum"]) })
        }
        state.list("orders").add(mutableMapOf(
            "userId" to user["userId"], "orderId" to id, "orderNo" to no, "status" to "submitted", "from" to "mobile", "platform" to "android",
            "createdAt" to LocalDateTime.now().format(TIME), "reserveTime" to reserveTime(asked["reserveTime"])!!.format(TIME),
            "storeInfo" to storeInfo(store(asked["storeId"])), "products" to products, "isAllowedChangeStore" to true,
            "userInfo" to mapOf("userName" to info["userName"], "userPhone" to info["userPhone"], "userSex" to info["userSex"], "userBirthday" to info["userBirthday"]),
            "paymentInfo" to mapOf("money" to total, "realMoney" to real, "reachedMoney" to pay, "allowRefundMoney" to real, "giftCardPayMoney" to gift),
            "_payMoney" to pay,
        ))
        return mapOf("orderId" to id, "orderNo" to no, "payMoney" to pay, "giftCardPayMoney" to gift, "retailOrders" to emptyList<Any>(), "storeId" to asked["storeId"])
    }
}
