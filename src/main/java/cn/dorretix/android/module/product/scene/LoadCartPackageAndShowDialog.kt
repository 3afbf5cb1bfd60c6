/*
 * Shows a loading modal while the store fetches package details for the item's package, city and
 * module. It then drills from the package list down to the matching subpackage and category, and
 * opens the product chooser dialog for the shopping-cart source with a copy of that category.
 * Unlike the category flow, the module is passed through as is, without a lookup or fallback.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryState
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog

/**
 * 点击购物车中的套餐商品项时，依据套餐、子包、分类拉取完整分类树再唤起选择弹窗
 *
 * - [show]：统一购物车模型 [CartProdShow]，提供套餐/子包/分类/购物车 ID 与模块来源
 * - 拉取 [CartCategoryStore.getCartPackageDetail] 刷新分类树，请求期间显示加载框
 * - 从 [CartCategoryState.packages] 按 ID 层层下钻定位目标分类（套餐 → 子包 → 分类）
 * - 子包 ID > 0 时归入 [ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE]，否则 [ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY]
 * - 传入弹窗的分类副本不可选中
 */
internal suspend fun AllProductPagerScene.loadCartPackageAndShowDialog(show: CartProdShow) {
    modal.loading()
    try {
        with(CartCategoryStore) { cartCategoryStore.action.getCartPackageDetail(show.packageId,
            cityId,
            show.module
        ) }
    } finally {
        // Dismissing in finally keeps the modal from staying up if the request throws.
        modal.dismiss()
    }

    // Each level matches by ID. A miss at any level (package, subpackage or category) turns the
    // chain into null, and no dialog opens.
    cartCategoryStore.state.packages
        .find { it.productPackageId == show.packageId }
        ?.subPackages
        ?.find { it.productSubPackageId == show.subPackageId }
        ?.categoryInfo
        ?.find { it.categoryId == show.categoryId }
        ?.let {
            val category = it.copy()
            // Same rule as the category flow: a positive subPackageId means PACKAGE, and anything
            // else means PRODUCT_CATEGORY.
            val shopCartProductFrom = if (show.subPackageId > 0L) {
                ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
            } else {
                ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY
            }
            ChooseProductSceneDialog.newInstance(
                this@loadCartPackageAndShowDialog,
                cityId,
                0L,
                null,
                ProductSelectorSource.SHOPPING_CART,
                category,
                true,
                show.shopCartId,
                shopCartProductFrom = shopCartProductFrom,
                spm = "1001.1002.0.0"
            ).show()
        }
}
