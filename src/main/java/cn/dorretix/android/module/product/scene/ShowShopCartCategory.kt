/*
 * Reopens an existing cart entry for editing. It fetches the entry's category into the shared
 * cart-category store while a loading modal shows. Then it finds that category in store state and
 * opens a choose-product dialog that updates the existing cart item.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog

suspend fun ProductDetailScene.showShopCartCategory(show: CartProdShow) {
    // dismiss sits in finally, so the modal closes even if the fetch throws. The exception then
    // propagates, and no dialog opens.
    modal.loading()
    try {
        // When the module lookup returns null, "blue" is used instead.
        with(CartCategoryStore) { cartCategoryStore.action.getCartCategoryDetail(show.categoryId,
            cityId,
            ProductModule.get(show.module)?.module ?: "blue"
        ) }
    } finally {
        modal.dismiss()
    }
    // This reads the store state after the fetch. If no category matches the entry's id, nothing
    // is shown.
    CartCategoryStore.SINGLETON.state.categories.find { it.categoryId == show.categoryId }?.run {
        // For example, subPackageId 5 keeps only the children whose productId matches the entry
        // and marks the entry PACKAGE. A subPackageId of 0 keeps all children and marks it
        // PRODUCT_CATEGORY.
        val category = if (show.subPackageId > 0L) {
            val children = children.filter { it.productId == show.productId }
            copy(
                children = children
            )
        } else {
            copy(children = children)
        }
        ChooseProductSceneDialog.newInstance(
            hostScene = this@showShopCartCategory,
            cityId = this@showShopCartCategory.cityId,
            storeId = this@showShopCartCategory.storeId,
            moduleOfFromStore = ProductModule.get(show.module),
            source = ProductSelectorSource.SHOPPING_CART,
            productCategory = category,
            isUpdateCart = true,
            preShopCartId = show.shopCartId,
            shopCartProductFrom = if (show.subPackageId > 0L) {
                ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
            } else {
                ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY
            },
            spm = "1001.1003.1203_loc4.3"
        ).show()
    }
}
