package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ShopCartProductFromType

/**
 * Loads the package detail into the cart category store, then opens the product chooser for the
 * one category the cart row points to; returns without a dialog if any lookup misses.
 */
internal suspend fun HomeScene.addPackageToCart(show: CartProdShow) {
    modal.loading()
    try {
        with(CartCategoryStore) {
            cartCategoryStore.action.getCartPackageDetail(
                packageId = show.packageId,
                cityId = cityId,
                productModule = show.module,
            )
        }
    } finally {
        // Runs even when the request throws, so the loading modal never stays up; the exception
        // still propagates and the dialog is skipped.
        modal.dismiss()
    }
    // 根据原数据构造上下文，然后显示分类添加弹窗
    val state = cartCategoryStore.state
    // 套餐；首先找到具体套餐
    val selectedPackage =
        state.packages.firstOrNull { it.productPackageId == show.packageId } ?: return
    // 套餐可能有多个品类，找到具体那个品类
    val selectedSubPackage = selectedPackage.subPackages?.firstOrNull {
        // Missing subPackages or no matching id ends the function silently, as does a missing
        // package or category.
        it.productSubPackageId == show.subPackageId
    } ?: return
    // 找到品类信息
    val category =
        selectedSubPackage.categoryInfo?.firstOrNull { it.categoryId == show.categoryId } ?: return
    // The copy is passed with selected cleared, so the dialog opens with nothing preselected.
    category.copy(selected = false).let { cate ->
        ChooseProductSceneDialog.newInstance(
            initiator = this,
            cityId = cityId,
            customerId = 0L,
            shareInfo = null,
            from = ProductSelectorSource.SHOPPING_CART,
            category = cate,
            canMultiple = true,
            currentShop = show.shopCartId,
            shoppingCartFromType = if (show.subPackageId > 0L) {
                // A positive subPackageId marks the row as coming from a package; zero or negative
                // means a plain category.
                ShopCartProductFromType.PACKAGE
            } else {
                ShopCartProductFromType.PRODUCT_CATEGORY
            },
            eventElement = "1001.1001.0.0",
        ).show()
    }
}
