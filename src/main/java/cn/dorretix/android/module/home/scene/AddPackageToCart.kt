/*
 * Loads a package's detail into the cart category store behind a loading modal, then walks from
 * package to sub-package to category using the cart item's ids. It finishes by opening the product
 * chooser dialog to update that cart entry. If any level is missing, the function returns without
 * showing anything.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryStore.Companion.getCartPackageDetail
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ShopCartProductFromType

internal suspend fun HomeScene.addPackageToCart(show: CartProdShow) {
    modal.loading()
    try {
        // Unlike the category path, the raw module value is passed here with no fallback.
        cartCategoryStore.action.getCartPackageDetail(
            pkgId = show.packageId,
            cityId = cityId,
            module = show.module,
        )
    } finally {
        // The modal is dismissed even when the fetch throws, and the exception then skips the
        // lookups below.
        modal.dismiss()
    }
    // 根据原数据构造上下文，然后显示分类添加弹窗
    val state = cartCategoryStore.state
    // 套餐；首先找到具体套餐
    val selectedPackage =
        state.packages.firstOrNull { it.productPackageId == show.packageId } ?: return
    // 套餐可能有多个品类，找到具体那个品类
    val selectedSubPackage = selectedPackage.subPackages?.firstOrNull {
        it.productSubPackageId == show.subPackageId
    } ?: return
    // 找到品类信息
    val category =
        selectedSubPackage.categoryInfo?.firstOrNull { it.categoryId == show.categoryId } ?: return
    // copy() hands the dialog its own instance instead of the store's category info.
    category.copy().let { cate ->
        ChooseProductSceneDialog.newInstance(
            hostScene = this,
            cityId = cityId,
            source = ProductSelectorSource.SHOPPING_CART,
            productCategory = cate,
            isUpdateCart = true,
            preShopCartId = show.shopCartId,
            shopCartProductFrom = if (show.subPackageId > 0L) {
                // A sub-package that matched with an id of zero still yields PRODUCT_CATEGORY
                // here.
                ShopCartProductFromType.PACKAGE
            } else {
                ShopCartProductFromType.PRODUCT_CATEGORY
            },
            spm = "1001.1001.0.0",
        ).show()
    }
}
