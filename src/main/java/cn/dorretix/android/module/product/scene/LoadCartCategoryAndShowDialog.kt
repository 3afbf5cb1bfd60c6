/*
 * Shows a loading modal while the store refreshes the cart category tree for the item's category,
 * city and module. It then looks that category up in the refreshed state and opens the product
 * chooser dialog for the shopping-cart source with the category preselected. When no module
 * matches, the literal "blue" is sent instead, and the dialog opens only if the category is found.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryState
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog

/**
 * 点击购物车中的普通分类商品项时，依据分类拉取分类树再唤起选择弹窗
 *
 * - [show]：统一购物车模型 [CartProdShow]，提供分类/购物车 ID 与模块来源
 * - 拉取 [CartCategoryStore.getCartCategoryDetail] 刷新分类树，请求期间显示加载框；模块无法识别时按 "blue" 请求
 * - 从 [CartCategoryState.categories] 按 ID 定位目标分类，作为弹窗默认选中项
 * - 子包 ID > 0 时归入 [ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE]，否则 [ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY]
 * - 传入弹窗的分类副本保留子分类且不可选中
 */
internal suspend fun AllProductPagerScene.loadCartCategoryAndShowDialog(show: CartProdShow) {
    modal.loading()
    try {
        with(CartCategoryStore) { cartCategoryStore.action.getCartCategoryDetail(show.categoryId,
            cityId,
            (ProductModule.get(show.module)?.module ?: "blue")
        ) }
    } finally {
        // Dismissing in finally clears the modal even when the request throws. The exception still
        // propagates, so no dialog opens.
        modal.dismiss()
    }

    // Reads the singleton store's state after the request returns. If no category has the item's
    // ID, nothing is shown.
    CartCategoryStore.SINGLETON.state.categories.find { it.categoryId == show.categoryId }?.let {
        val category = it.copy(children = it.children)
        // Any subPackageId of 0 or below selects PRODUCT_CATEGORY; for example, 12 gives PACKAGE
        // and 0 gives PRODUCT_CATEGORY.
        val shopCartProductFrom = if (show.subPackageId > 0L) {
            ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
        } else {
            ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY
        }
        ChooseProductSceneDialog.newInstance(
            this@loadCartCategoryAndShowDialog,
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
