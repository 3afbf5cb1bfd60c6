package cn.dorretix.android.module.product.scene

import androidx.collection.arrayMapOf
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.toYmd
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.module.product.utils.Constant
import cn.dorretix.android.third.statistic.Statist

/**
 * Reports reservation-page clicks and results to Statist; every event carries page_name and the
 * products of the current combination.
 */
class SelectShopTimeScene : BaseScene() {

    companion object {
        private const val TRACK_PAGE_NAME = "预约拍摄"
    }

    /**
     * Null until a combination is chosen; while null, every filter below matches nothing.
     */
    private var currentCombination: SelectedCombination? = null
    /**
     * 0L stands for no store chosen; with it, the shop lookup on confirm finds nothing unless a
     * shop has storeId 0.
     */
    private var selectedStoreId: Long = 0L
    private val allShops = mutableListOf<Shop>()

    private fun trackReserveDateClick(date: String) {
        // 筛选属于当前组合的商品
        val cart = CartStore.SINGLETON.state
        // The product list comes from the cart or the direct-buy cart depending on buyType; every
        // tracking method here repeats this choice and the filter that follows.
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            // A positive subPackageId marks a product bought as part of a sub-package; it counts
            // only if the combination has a package with that same subPackageId listing this
            // productId, so the same product under another sub-package is left out.
            if (shopCart != null && shopCart.subPackageId > 0) {
                // 子套餐商品：通过 packages.packageProductIds 判断
                val pkg = currentCombination?.packages
                    ?.find { pkgItem ->
                        pkgItem.packageProductIds.contains(cartProd.productId) &&
                            pkgItem.subPackageId == shopCart.subPackageId
                    }
                // With no current combination or no matching package this is false, so the product
                // is dropped and the event may carry empty sku lists.
                pkg != null
            } else {
                // 普通商品：productId 在 currentCombination.productIds 中
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }

        // sku_ids and sku_names are built from the same filtered list in the same order, so entry
        // i of one matches entry i of the other.
        val params = arrayMapOf<String, Any>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to date,
        )
        Statist.onEvent("reserve_date_click", params)
    }

    /**
     * Same product filter and fields as the date click, with the chosen time sent as text.
     */
    private fun trackReserveTimeClick(time: String) {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }

        val params = arrayMapOf<String, Any>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to time,
        )
        Statist.onEvent("reserve_time_click", params)
    }

    /**
     * The text is the fixed button label, not a date.
     */
    private fun trackOtherDateClick() {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }

        val params = arrayMapOf<String, Any>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to "查看其他日期",
        )
        Statist.onEvent("other_date_click", params)
    }

    /**
     * Unlike the click events, also sends the chosen store name and date.
     */
    private fun trackConfirmDateClick() {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }
        // If no shop in allShops matches, store_name is sent as null, which is why this map allows
        // null values.
        val selectedShop = allShops.find { it.storeId == selectedStoreId }
        // Constant.selectedDate is shared state read at click time; a null date is sent as a null
        // reserve_date.
        val selectedDate = Constant.selectedDate
        val params = arrayMapOf<String, Any?>(
            "page_name" to TRACK_PAGE_NAME,
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "text" to "确认时间",
            "store_name" to selectedShop?.storeName,
            "reserve_date" to selectedDate?.toYmd(),
        )
        Statist.onEvent("confirm_date_click", params)
    }

    /**
     * Sends store_id from the combination rather than from selectedStoreId.
     */
    private fun trackOccupyShowResult() {
        val cart = CartStore.SINGLETON.state
        val products = if (cart.buyType == BuyType.CART) {
            cart.cartInfo.cartProds()
        } else {
            cart.directCartInfo.cartProds()
        }
            .filter { cartProd ->
            val shopCart = cartProd.shopCart
            if (shopCart != null && shopCart.subPackageId > 0) {
                currentCombination?.packages
                    ?.find { pkg ->
                        pkg.packageProductIds.contains(cartProd.productId) &&
                            pkg.subPackageId == shopCart.subPackageId
                    } != null
            } else {
                currentCombination?.productIds?.contains(cartProd.productId) == true
            }
        }
        // Falls back to 0L when there is no current combination, so store_id is never null.
        val currentStoreId = currentCombination?.storeId ?: 0L
        // reserve_info lists only the time field of each available slot the schedule adapter
        // currently holds.
        val hasReserve = getScheduleAdapter().getAllAvailableTime()
        val selectedDate = Constant.selectedDate
        val params = arrayMapOf<String, Any?>(
            "reserve_info" to hasReserve.map { scheduleItem ->
                scheduleItem.time
            },
            "sku_ids" to products.map { cartProd ->
                cartProd.productId.toString()
            },
            "sku_names" to products.map { cartProd ->
                "${cartProd.categoryName}-${cartProd.name}"
            },
            "reserve_date" to selectedDate?.toYmd(),
            "store_id" to currentStoreId,
            "page_name" to TRACK_PAGE_NAME,
        )
        Statist.onEvent("occupy_show_result", params)
    }

}
