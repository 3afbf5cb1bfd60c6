/*
 * Opens the product chooser dialog for a cart entry that belongs to a product category. It shows a
 * loading modal, fetches that category's detail for the entry's city and module through the cart
 * category store, and dismisses the modal in a finally block, so it closes even if the fetch
 * throws. It then looks the category up and, when found, opens the chooser in cart-update mode
 * tied to the entry's cart id.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import kotlinx.coroutines.CoroutineScope

internal class CategoryCartDialogLauncher(
    private val scene: AllProdsPagerScene,
    private val show: CartProdShow
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.modal.loading()
        try {
            // Falls back to "blue" when the module code has no match or the match carries no
            // module.
            val module = ProductModule.get(show.module)?.module ?: "blue"
            with(CartCategoryStore) { scene.cartCategoryStore.action.getCartCategoryDetail(show.categoryId,
                scene.cityId,
                module
            ) }
        } finally {
            scene.modal.dismiss()
        }
        // Looks the category up in CartCategoryStore.SINGLETON's state; if no category with this
        // id is present, no dialog opens.
        CartCategoryStore.SINGLETON.state.categories.find { it.categoryId == show.categoryId }
            ?.let { categoryInfo ->
                ChooseProductSceneDialog.newInstance(
                    scene,
                    scene.cityId,
                    0L,
                    null,
                    source = ProductSelectorSource.SHOPPING_CART,
                    productCategory = categoryInfo.copy(
                        children = categoryInfo.children
                    ),
                    isUpdateCart = true,
                    preShopCartId = show.shopCartId,
                    // subPackageId > 0: 套餐下商品
                    shopCartProductFrom = if (show.subPackageId > 0) {
                        ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
                    } else {
                        ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY
                    },
                    spm = "1001.1002.0.0",
                ).show()
            }
    }
}
