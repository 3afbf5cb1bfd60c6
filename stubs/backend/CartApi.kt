// Stand-in for the studio backend: the shopping cart (save, update, info, delete, unread brand marks) and the
// matching of cart products to stores (multi_match_stores).
package backend

/**
 * A cart line is a record of state.list("cartItems"): the ShopInfo the app sent ("shopCartId", "productId",
 * "module" blue/gold, "num", "peopleNum", "services", "jxjyNum", "packageId", "subPackageId", ...) plus "userId"
 * and "cityId"; a package's retail SKU is a record of state.list("cartRetailSkus") (CartRetailSku, same owner keys).
 * The product behind a line comes from seed "cartCatalog" (CartProduct fields), a package from "cartSubPackages"
 * (ProductSubPackage). state.obj("cartMarks") holds, per userId, the brands that got lines since the user last
 * looked at them.
 */
@Suppress("UNCHECKED_CAST")
object CartApi : Domain {
    private val OWNER = listOf("userId", "cityId")

    override val routes = listOf(
        post("appointment_platform/shop_cart/save/v1") {
            val owner = owner(json["cityId"])
            val products = (json["products"] as? List<Map<String, Any?>>).orEmpty()
            products.forEach { add(owner, it) }
            // A SKU without a module takes the one of its package's products.
            (json["retailSkus"] as? List<Map<String, Any?>>).orEmpty().forEach {
                val module = it["module"]?.toString()?.ifEmpty { null }
                    ?: products.firstOrNull { p -> p["subPackageId"] == it["subPackageId"] }?.get("module")?.toString() ?: "blue"
                state.list("cartRetailSkus").add((it + owner + mapOf("module" to module, "retailShopCartId" to "rs${state.nextId()}")).toMutableMap())
                mark(owner, module)
            }
            ok(true)
        },
        // The line keeps its shopCartId; the retail products sent with it replace the user's lines of the same products.
        post("appointment_platform/shop_cart/update/v2") {
            val owner = owner(json["cityId"])
            val line = lines("cartItems").firstOrNull { it["shopCartId"] == json["shopCartId"] }
                ?: return@post fail("A0404", "购物车商品不存在")
            line.putAll((json["product"] as Map<String, Any?>) + owner + ("shopCartId" to line["shopCartId"]))
            val retail = (json["retailProducts"] as? List<Map<String, Any?>>).orEmpty()
            state.list("cartItems").removeAll { it !== line && mine(it) && it["isEntity"] == true && retail.any { r -> r["productId"].toString() == it["productId"].toString() } }
            retail.forEach { add(owner, it) }
            ok(true)
        },
        // Cart: per brand asked for, its lines in the city as CartProducts, its retail SKUs and packages; null if none.
        post("appointment_platform/shop_cart/info/v1") {
            val cityId = json["cityId"].toString()
            val brands = (json["module"] as? List<String>) ?: listOf("blue", "gold")
            ok(brands.associateWith { brand ->
                val items = lines("cartItems").filter { it["cityId"].toString() == cityId && it["module"] == brand }
                val skus = lines("cartRetailSkus").filter { it["cityId"].toString() == cityId && it["module"] == brand }
                if (items.isEmpty() && skus.isEmpty()) null else mapOf(
                    "products" to items.map { product(it) },
                    "retailSkus" to skus.map { it - OWNER },
                    "subPackages" to state.list("cartSubPackages").filter { p ->
                        (items + skus).any { it["subPackageId"].toString() == p["productSubPackageId"].toString() }
                    },
                )
            })
        },
        post("appointment_platform/shop_cart/delete/v1") {
            val ids = (json["shopCartIds"] as? List<*>).orEmpty()
            val retailIds = (json["retailIds"] as? List<*>).orEmpty()
            state.list("cartItems").removeAll { mine(it) && it["shopCartId"] in ids }
            state.list("cartRetailSkus").removeAll { mine(it) && it["retailShopCartId"] in retailIds }
            ok(true)
        },
        post("appointment_platform/shop_cart/mark/v1") { ok(marks(requireUser()["userId"])) },
        post("appointment_platform/shop_cart/read_mark/v1") {
            marks(requireUser()["userId"]).remove(json["brand"])
            ok(true)
        },
        // Plans: one plan with a combination per brand asked for; its stores are the stores sent that sell every
        // product of the brand (a catalogue product's "saleStores", empty for all), in the order sent.
        post("appointment_platform/shop_cart/multi_match_stores/v1") {
            val combinations = listOf("blue", "gold").mapNotNull { brand ->
                val products = (json["${brand}Products"] as? List<Map<String, Any?>>).orEmpty()
                if (products.isEmpty()) return@mapNotNull null
                val stores = (json["${brand}Stores"] as? List<Map<String, Any?>>).orEmpty().filter { s ->
                    state.find("stores", "storeId", s["storeId"]) != null && products.all { p ->
                        (catalog(p["productId"])?.get("saleStores") as? List<*>).let { it.isNullOrEmpty() || it.any { id -> id.toString() == s["storeId"].toString() } }
                    }
                }
                mapOf(
                    "productIds" to products.filter { num(it["subPackageId"]) == 0L }.map { it["productId"] }.distinct(),
                    "packages" to products.filter { num(it["subPackageId"]) > 0L }.groupBy { it["subPackageId"] }
                        .map { (id, list) -> mapOf("subPackageId" to id, "packageProductIds" to list.map { it["productId"] }.distinct()) },
                    "stores" to stores.map { s ->
                        val store = state.find("stores", "storeId", s["storeId"])!!
                        mapOf("storeId" to s["storeId"], "tags" to (store["tags"] ?: emptyList<String>()), "weight" to (store["sort"] ?: 0), "distance" to (s["distance"] ?: 0))
                    },
                )
            }
            ok(mapOf("customProducts" to emptyList<Any>(), "recommendPlans" to
                if (combinations.isEmpty()) emptyList() else listOf(mapOf("isCustomStore" to false, "recommendStores" to combinations))))
        },
    )

    private fun num(value: Any?) = (value as? Number)?.toLong() ?: 0L

    private fun Call.owner(cityId: Any?) = mapOf("userId" to requireUser()["userId"], "cityId" to num(cityId))

    private fun Call.mine(record: Map<String, Any?>) = record["userId"].toString() == requireUser()["userId"].toString()

    private fun Call.lines(key: String) = state.list(key).filter { mine(it) }

    private fun Call.add(owner: Map<String, Any?>, shopInfo: Map<String, Any?>) {
        state.list("cartItems").add((shopInfo + owner + ("shopCartId" to "sc${state.nextId()}")).toMutableMap())
        mark(owner, shopInfo["module"]?.toString() ?: "blue")
    }

    private fun Call.marks(userId: Any?) = state.obj("cartMarks").getOrPut(userId.toString()) { mutableListOf<String>() } as MutableList<String>

    private fun Call.mark(owner: Map<String, Any?>, brand: String) = marks(owner["userId"]).let { if (brand !in it) it.add(brand) }

    private fun Call.catalog(productId: Any?) = state.find("cartCatalog", "productId", productId)

    /** CartProduct: the catalogue product with the line as its shopCart. */
    private fun Call.product(line: Map<String, Any?>) = (catalog(line["productId"]) ?: mapOf("productId" to line["productId"])) +
        mapOf("shopCart" to line - OWNER, "shopCartId" to line["shopCartId"], "shopCartHidden" to false, "module" to line["module"])
}
