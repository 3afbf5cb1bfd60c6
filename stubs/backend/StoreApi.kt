// Stand-in for the studio backend: a store's detail, the store brands and a store's products page (its series).
package backend

/**
 * Stores and cities are HomeApi's ("stores", "cities"). The brands are seed "storeTypes" (the first, with no
 * storeType, is the "all" tab). A store's page groups the catalogue as the products tab does ("productBrandCategories"):
 * each group is a series of the categories and packages of the store's brand (module "himo_<storeType>") that are
 * sold in its city and at the store.
 */
@Suppress("UNCHECKED_CAST")
object StoreApi : Domain {
    override val routes = listOf(
        get("appointment_platform/store/store/get_store_info/v1") { ok(store(query("storeId")).filterKeys { !it.startsWith("_") }) },
        get("appointment_platform/store/store/get_store_types/v1") { ok(state.list("storeTypes")) },
        get("project_guide_domain/store/store/aggregation/v1") {
            val store = store(query("storeId"))
            val series = state.list("productBrandCategories").mapNotNull { group ->
                val children = (group["children"] as List<Map<String, Any?>>).mapNotNull { child(store, it["categoryId"]) }
                children.takeIf { it.isNotEmpty() }?.let {
                    mapOf("seriesId" to group["categoryId"], "name" to group["name"], "engName" to "", "sort" to (group["sort"] ?: 0), "children" to it)
                }
            }
            ok(mapOf("activityContent" to "", "series" to series))
        },
    )

    private fun Call.store(storeId: Any?) = state.find("stores", "storeId", storeId) ?: throw HttpError(fail("A0404", "门店不存在"))

    private fun num(value: Any?) = (value as? Number)?.toDouble() ?: 0.0

    private fun sold(record: Map<String, Any?>, store: Map<String, Any?>) = record["module"] == "himo_${store["storeType"]}" &&
        (record["_cities"] as? List<*>)?.any { it.toString() == store["storeCityId"].toString() } ?: true

    private fun Call.sells(category: Any?, store: Map<String, Any?>) = state.list("cartCatalog").filter { it["categoryId"].toString() == category.toString() }
        .filter { (it["saleStores"] as? List<*>).let { s -> s.isNullOrEmpty() || s.any { id -> id.toString() == store["storeId"].toString() } } }

    /** Children: a category with its lowest price at the store, or a package; null if the store does not sell it. */
    private fun Call.child(store: Map<String, Any?>, id: Any?): Map<String, Any?>? {
        state.find("productCategories", "categoryId", id)?.takeIf { sold(it, store) }?.let { category ->
            val prices = sells(id, store).map { it["price"] as Map<*, *> }.takeIf { it.isNotEmpty() } ?: return null
            return mapOf("categoryId" to category["categoryId"], "module" to category["module"], "type" to "category", "name" to category["name"], "host" to category["host"],
                "img" to category["mainImg"], "sort" to category["sort"], "frontendPrice" to prices.minOf { num(it["price"]) },
                "frontendOriginalPrice" to prices.minOf { num(it["originalPrice"]) }, "jump" to mapOf("type" to "category", "categoryId" to id.toString()))
        }
        return state.find("productPackages", "productPackageId", id)?.takeIf { sold(it, store) }?.let { pkg ->
            mapOf("packageId" to id, "module" to pkg["module"], "type" to "package", "name" to pkg["name"], "host" to pkg["host"], "img" to pkg["mainImg"],
                "frontendPrice" to pkg["minPrice"], "frontendOriginalPrice" to pkg["minOriginalPrice"], "jump" to mapOf("type" to "package", "packageId" to id.toString()))
        }
    }
}
