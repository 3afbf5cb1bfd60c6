package cn.dorretix.android.module.product.scene

import android.widget.PopupWindow
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.parseYmdHms
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.Schedule
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.getAllProdIds
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.third.statistic.Statist
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

class SelectShopTimeScene : BaseScene() {

    companion object {
        const val FROM_APPOINT = "appoint"
        const val FROM_CHANGE_APPOINT = "change_appoint"
    }

    private lateinit var selectedDay: LocalDate

    private val allShops = mutableListOf<Shop>()

    private var currentCombination: SelectedCombination? = null

    private var selectedSchedule: Schedule? = null

    private var isShowGuide = false

    private var guidePopupWindow: PopupWindow? = null

    private var source: String? = null

    private var searchShopText: String? = null

    // 春节提示区间的起止时间（秒）
    private val springFestivalStartTime: Long = 1738339200

    private val springFestivalEndTime: Long = 1738425599

    private fun handleSpringFestivalDialog(callback: (Boolean) -> Unit) {
        val showDialog = when (source) {
            FROM_APPOINT -> {
                val selectedCombinations = cartStore.state.selectedCombinations
                // With nothing selected, the answer is false without any parsing.
                if (selectedCombinations.isNotEmpty()) {
                    selectedCombinations.any { combination ->
                        val date = combination.date
                        val time = combination.schedule?.time
                        // A combination without a date or a schedule time never triggers the
                        // dialog; one matching combination is enough to show it.
                        date != null && time != null && isInSpringFestival("${YMD_FORMATTER.format(date)} ${time}:00")
                    }
                } else {
                    false
                }
            }

            // If no schedule is selected, the string contains "null" in place of the time and is
            // passed to the parser as is.
            FROM_CHANGE_APPOINT -> isInSpringFestival("${YMD_FORMATTER.format(selectedDay)} ${selectedSchedule?.time}:00")
            else -> false
        }
        // The callback always receives false; when the dialog is shown, it runs only after the
        // user taps the acknowledge button, so the next step waits for that tap.
        if (showDialog) {
            springFestivalTipDialog.setOnKnowClick {
                callback(false)
            }
            springFestivalTipDialog.show()
        } else {
            callback(false)
        }
    }

    private fun isInSpringFestival(datetime: String): Boolean {
        val instant = LocalDateTime.from(parseYmdHms(datetime))
            .atZone(ZoneOffset.ofHours(8)).toInstant()
        // The instant is truncated to whole seconds so it can be compared against the second-based
        // bounds; a time of 09:30 becomes 09:30:00, the seconds part being supplied when the
        // string is built.
        val epochSecond = instant.toEpochMilli() / 1000
        // Both bounds are inclusive, and the end value is one second before a whole day boundary,
        // so the last covered second still matches.
        return epochSecond in springFestivalStartTime..springFestivalEndTime
    }

    private fun openSubmitOrder() {
        setCurClickSpm("1001.1005.1401_loc6.1")
        push(SubmitOrderScene::class.java)
    }

    override fun onBackPressed(): Boolean {
        if (isShowGuide) {
            // The back press is consumed only when the guide flag is set and a popup exists; with
            // the flag set but no popup, the flag stays set and the normal back handling runs.
            guidePopupWindow?.let {
                it.dismiss()
                isShowGuide = false
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * Sends one reservationTimeSelect event per selected combination; the shop fields stay null
     * when the store is not in allShops.
     */
    private fun trackShopTimeSelected() {
        val state = cartStore.state
        for (sc in state.selectedCombinations) {
            val shop = allShops.firstOrNull { it.storeId == sc.storeId }

            val schedule = sc.schedule
            val date = sc.date
            // A missing schedule yields "null" as the time part of reserve_time.
            val storeBookTime = "${YMD_FORMATTER.format(date)} ${schedule?.time}"

            val datas = ArrayMap<String, Any?>()
            datas["store_name"] = shop?.storeName
            datas["store_id"] = shop?.storeId
            datas["store_city"] = shop?.storeCityId
            datas["reserve_time"] = storeBookTime
            datas["cur_spm"] = "1001.1005.1401_loc6.1"
            datas["pre_spm"] = preSpm

            sc.recommendCartProd?.let {
                datas["supply_category_id"] = it.productId
                datas["supply_category_name"] = it.name
                datas["supply_category_type"] = "产品"
                datas["supply_brand_name"] = it.module
            }

            val packageIds = ArrayList<Long>()
            val serviceIds = ArrayList<Long>()
            val allProdIds = getAllProdIds(sc)
            // Products are taken from the cart or the direct-buy info depending on the buy type,
            // then kept only if they belong to this combination; entries without a shopCart are
            // dropped.
            val cartProds = if (cartStore.state.buyType == BuyType.CART) {
                cartStore.state.cartInfo.cartProds()
            } else {
                cartStore.state.directCartInfo.cartProds()
            }.filter {
                allProdIds.contains(it.productId)
            }.mapNotNull {
                it.shopCart
            }
            for (shopCart in cartProds) {
                // Only positive sub-package ids count as packages; package ids are de-duplicated
                // below, but service ids are not.
                if (shopCart.subPackageId > 0) {
                    packageIds.add(shopCart.subPackageId)
                }
                serviceIds.addAll(shopCart.services.map {
                    it.serviceId
                })
            }
            // Each id list is added only when non-empty, so an empty list never appears in the
            // event.
            if (getAllProdIds(sc).isNotEmpty()) {
                datas["sku_ids"] = getAllProdIds(sc).map {
                    it.toString()
                }
            }
            if (packageIds.isNotEmpty()) {
                datas["package_ids"] = packageIds.distinct().map {
                    it.toString()
                }
            }
            if (serviceIds.isNotEmpty()) {
                datas["service_ids"] = serviceIds.map {
                    it.toString()
                }
            }
            Statist.onEvent("reservationTimeSelect", datas)
        }
    }

    private fun trackSpmPage() {
        Statist.onEvent(
            "page_start", arrayMapOf(
                "cur_spm" to "1001.1005.0.0", "pre_spm" to preSpm
            )
        )
    }

    /**
     * A product with a positive sub-package id matches only a package of the current combination
     * that lists it and has the same sub-package id; any other product matches by plain product
     * id. With no current combination, nothing matches.
     */
    private fun trackChooseStoreClick() {
        val state = CartStore.SINGLETON.state
        val cartProds = if (state.buyType == BuyType.CART) {
            state.cartInfo.cartProds()
        } else {
            state.directCartInfo.cartProds()
        }.filter {
            // 如果是套餐商品
            if (it.shopCart != null && it.shopCart!!.subPackageId > 0) {
                currentCombination?.packages?.any { pkg ->
                    pkg.packageProductIds.contains(it.productId) &&
                            pkg.subPackageId == it.shopCart!!.subPackageId
                } ?: false
            } else {
                // 基础商品
                currentCombination?.productIds?.contains(it.productId) ?: false
            }
        }

        Statist.onEvent(
            "choose_store_click", arrayMapOf(
                "page_name" to "预约拍摄",
                "sku_ids" to cartProds.map {
                    it.productId.toString()
                },
                "sku_names" to cartProds.map {
                    "${it.categoryName}-${it.name}"
                },
                "text" to binding.tvStore.text.toString()
            )
        )
    }

    /**
     * Uses the same product filter as trackChooseStoreClick; the keyword is the last search text
     * and may be null.
     */
    private fun trackSearchClick() {
        val state = CartStore.SINGLETON.state
        val cartProds = if (state.buyType == BuyType.CART) {
            state.cartInfo.cartProds()
        } else {
            state.directCartInfo.cartProds()
        }.filter {
            // 如果是套餐商品
            if (it.shopCart != null && it.shopCart!!.subPackageId > 0) {
                currentCombination?.packages?.any { pkg ->
                    pkg.packageProductIds.contains(it.productId) &&
                            pkg.subPackageId == it.shopCart!!.subPackageId
                } ?: false
            } else {
                // 基础商品
                currentCombination?.productIds?.contains(it.productId) ?: false
            }
        }

        Statist.onEvent(
            "search_click", arrayMapOf(
                "page_name" to "预约拍摄",
                "sku_ids" to cartProds.map {
                    it.productId.toString()
                },
                "sku_names" to cartProds.map {
                    "${it.categoryName}-${it.name}"
                },
                "keyword" to searchShopText
            )
        )
    }

    /**
     * Uses the same product filter as trackChooseStoreClick, with the tapped shop name as the
     * text.
     */
    private fun trackStoreClick(shopName: String) {
        val state = CartStore.SINGLETON.state
        val cartProds = if (state.buyType == BuyType.CART) {
            state.cartInfo.cartProds()
        } else {
            state.directCartInfo.cartProds()
        }.filter {
            // 如果是套餐商品
            if (it.shopCart != null && it.shopCart!!.subPackageId > 0) {
                currentCombination?.packages?.any { pkg ->
                    pkg.packageProductIds.contains(it.productId) &&
                            pkg.subPackageId == it.shopCart!!.subPackageId
                } ?: false
            } else {
                // 基础商品
                currentCombination?.productIds?.contains(it.productId) ?: false
            }
        }

        Statist.onEvent(
            "store_click", arrayMapOf(
                "page_name" to "预约拍摄",
                "sku_ids" to cartProds.map {
                    it.productId.toString()
                },
                "sku_names" to cartProds.map {
                    "${it.categoryName}-${it.name}"
                },
                "text" to shopName
            )
        )
    }
}
