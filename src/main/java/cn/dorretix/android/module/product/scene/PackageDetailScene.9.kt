package cn.dorretix.android.module.product.scene

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ext.showDefaultNum
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import cn.dorretix.android.third.statistic.Statist
import kotlin.math.max

class PackageDetailScene : BaseScene() {

    private var fromSource: String? = null
    private lateinit var module: ProductModule
    private var productPackage: ProductPackage? = null
    private var storeId: Long = 0L
    private var selectedPackageCategoryList: List<SubPackageCategoryVisible> = emptyList()
    private var selectedPackagePeopleNumList: List<SubPackageProductPeopleNumVisible> = emptyList()
    private var selectedPackageGroupList: List<SubPackageProductGroupVisible> = emptyList()
    private var spmClickToAppointment: String = ""

    companion object

    private fun trackDetailData() {
        // Both prices come from the sub-package with the lowest price
        val cheapest = productPackage?.subPackages?.minByOrNull { it.minPrice }
        // With no package or no sub-packages both prices fall back to 0f, so the event is still
        // sent with zero prices.
        val minPrice = cheapest?.minPrice ?: 0f
        val minOriginalPrice = cheapest?.minOriginalPrice ?: 0f
        // store is null when storeId is 0 or not among the current city's shops, leaving
        // store_name null.
        val store = ShopStore.SINGLETON.state.cityShops.firstOrNull { it.storeId == storeId }
        val city = CityStore.SINGLETON.state.selectedCity
        Statist.onEvent("productDetailPageView", mutableMapOf(
            "is_store" to (storeId > 0),
            "store_name" to store?.storeName,
            "store_id" to storeId,
            "store_city" to city?.cityId,
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "original_price" to minOriginalPrice,
            "present_price" to minPrice,
        ).apply {
            // The source key is added only when fromSource is set, so the event omits it rather
            // than sending null.
            fromSource?.let {
                this["former_page_souce"] = it
            }
        })
    }

    private fun trackAddToCartClickData() {
        Statist.onEvent("addToCartClick", mapOf(
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to "1001.1012.1203_loc2.2",
            "pre_spm" to getPreSpm(),
        ))
    }

    /**
     * Public, unlike the other tracking methods, so it can be called from outside this scene.
     */
    fun trackAddToCartDetailData() {
        // Events are sent in ascending subPackageId order, one per selected category that has a
        // product; categories without a product send nothing.
        selectedPackageCategoryList.sortedBy { it.subPackageId }.forEach { visible ->
            val product = visible.product ?: return@forEach
            // showDefaultNum is clamped to at least 1 so a zero or negative default is never
            // reported as the people count.
            var num = max(1, product.showDefaultNum)
            // An entry matches only when sub-package, category and category unique id all agree,
            // so entries for the same category in another sub-package are not counted.
            val filter = selectedPackagePeopleNumList.filter { num ->
                num.subPackageId == visible.subPackageId
                    && num.categoryId == product.categoryId
                    && num.categoryUniqueId == visible.categoryUniqueId
            }
            // With two or more matching people-count entries, only the first two are summed and
            // any further entries are ignored; with none, num keeps the default of at least 1.
            if (filter.size > 1) {
                num = filter[0].num + filter[1].num
            } else if (filter.size == 1) {
                // filter has exactly one element here, so miniPeopleNum is reached only if that
                // element's num is null.
                num = filter.firstOrNull()?.num ?: product.miniPeopleNum
            }
            val serviceIds =
                selectedPackageGroupList.filter { it.productId == product.productId }.flatMap { it
                    .serviceIdList }
            Statist.onEvent("addToCartResultDetail", mapOf(
                "category_type" to "套餐",
                "category_id" to productPackage?.productPackageId,
                "category_name" to productPackage?.name,
                "second_category" to visible.subPackage.name,
                "third_category" to product.name,
                "brand_name" to getBrandNameOfChinese(),
                "people_num" to num,
                "shoppingcart_entrance" to "详情页",
                "sku_id" to product.productId,
                "service_ids" to serviceIds.toString()
            ))
        }
    }

    private fun trackClickSkuDialogLastBtn() {
        val sku = selectedPackageCategoryList.mapNotNull { it.product?.productId?.toString() }
        // Several selected categories can belong to one sub-package, so package ids are
        // de-duplicated while sku ids are not.
        val sp = selectedPackageCategoryList.map { it.subPackageId.toString() }.distinct()
        val ext = ArrayMap<String, Any>()
        ext["cur_spm"] = "1001.1010.1010.1"
        ext["pre_spm"] = spmClickToAppointment
        ext["sku_ids"] = sku
        ext["package_ids"] = sp

        val serviceIds = ArrayList<String>()
        selectedPackageGroupList.forEach {
            serviceIds.addAll(it.serviceIdList.map { it.toString() })
        }
        // service_ids is left out entirely when no service is selected rather than sent as an
        // empty list.
        if(serviceIds.isNotEmpty()) {
            ext["service_ids"] = serviceIds
        }
        Statist.onEvent("product_select_detail", ext)
    }

    private fun trackAppointmentClickData() {
        Statist.onEvent("reservationClick", mapOf(
            "page_type" to "商详页",
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to "1001.1012.1203_loc2.3",
            "pre_spm" to getPreSpm(),
        ))
    }

    /**
     * This sends the same reservationClick event as trackAppointmentClickData and differs only in
     * cur_spm.
     */
    private fun trackSelectPackage() {
        Statist.onEvent("reservationClick", mapOf(
            "page_type" to "商详页",
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to "1001.1012.1201_loc1.1",
            "pre_spm" to getPreSpm(),
        ))
    }

    private fun trackLightCity() {
        // Same brand rule as getBrandNameOfChinese.
        val brandName = if (module == ProductModule.HIMO_GOLD) "海马体大师" else "海马体"
        Statist.onEvent("light_city_detail", mapOf(
            "city_name" to CityStore.SINGLETON.state.defaultUsedCity.name,
            "category_id" to (productPackage?.productPackageId ?: 0L),
            "category_name" to (productPackage?.name ?: ""),
            "brand_name" to brandName,
        ))
    }

    private fun trackClickShoppingCart() {
        Statist.onEvent("cart_click", mapOf(
            "content_type" to productPackage?.name,
            "content_id" to productPackage?.productPackageId,
            "cur_spm" to "1001.1012.1203_loc2.1",
            "pre_spm" to getPreSpm(),
        ))
    }

    private fun getBrandNameOfChinese(): String {
        return if (module == ProductModule.HIMO_GOLD) "海马体大师" else "海马体"
    }

    private fun trackSpmPage() {
        val pageArgs = arrayMapOf(
            "cur_spm" to "1001.1012.0.0",
            "pre_spm" to getPreSpm(),
        )
        Statist.onEvent("page_start", pageArgs)
    }

    private fun trackServiceClick() {
        Statist.onEvent("click", arrayMapOf(
            "page_name" to "产品详情",
            "text" to "展开",
        ))
    }

}
