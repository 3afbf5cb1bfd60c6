/*
 * Fetches a cart item's category detail into the cart category store while a loading modal shows,
 * then opens the product chooser dialog set up to update that cart entry. The category is looked
 * up in the store's state by the item's categoryId, and if it is absent the function returns
 * without showing anything.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.CartCategoryStore.Companion.getCartCategoryDetail
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ShopCartProductFromType

internal suspend fun HomeScene.addCategoryToCart(show: CartProdShow) {
    modal.loading()
    try {
        // storeType falls back to "blue" when ProductModule.get returns null or its module is
        // null.
        cartCategoryStore.action.getCartCategoryDetail(
            categoryId = show.categoryId,
            cityId = cityId,
            storeType = ProductModule.get(show.module)?.module ?: "blue",
        )
    } finally {
        // The finally block dismisses the modal even if the fetch throws; the exception still
        // propagates, so no dialog opens.
        modal.dismiss()
    }
    // 根据原数据构造上下文，然后显示分类添加弹窗
    val state = CartCategoryStore.SINGLETON.state
    // 产品品类
    val category =
        state.categories.firstOrNull { it.categoryId == show.categoryId } ?: return
    // The dialog gets a copy of the category that keeps the same children reference.
    category.copy(children = category.children).let { cate ->
        ChooseProductSceneDialog.newInstance(
            hostScene = this,
            cityId = cityId,
            source = ProductSelectorSource.SHOPPING_CART,
            productCategory = cate,
            isUpdateCart = true,
            preShopCartId = show.shopCartId,
            shopCartProductFrom = if (show.subPackageId > 0L) {
                // A positive subPackageId marks the entry as coming from a package; zero or
                // negative treats it as a plain category.
                ShopCartProductFromType.PACKAGE
            } else {
                ShopCartProductFromType.PRODUCT_CATEGORY
            },
            spm = "1001.1001.0.0",
        ).show()
    }
}
