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
    /**
     * Same flow as the package launcher, but fetches category detail and reads the result from the
     * shared CartCategoryStore.SINGLETON rather than the scene's store.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.modal.loading()
        try {
            // Falls back to the "blue" module when show.module has no ProductModule entry.
            val module = ProductModule.get(show.module)?.module ?: "blue"
            CartCategoryStore.getCartCategoryDetail(
                scene.cartCategoryStore.action,
                show.categoryId,
                scene.cityId,
                module
            )
        } finally {
            scene.modal.dismiss()
        }
        // No dialog opens when the fetched categories lack show.categoryId.
        CartCategoryStore.SINGLETON.state.categories.find { it.categoryId == show.categoryId }
            ?.let { categoryInfo ->
                ChooseProductSceneDialog.newInstance(
                    scene,
                    scene.cityId,
                    0L,
                    null,
                    selectorSource = ProductSelectorSource.SHOPPING_CART,
                    categoryInfo = categoryInfo.copy(
                        children = categoryInfo.children,
                        isSelected = false
                    ),
                    isShopcart = true,
                    shopCartId = show.shopCartId,
                    // subPackageId > 0: 套餐下商品
                    shopCartFromType = if (show.subPackageId > 0) {
                        ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
                    } else {
                        ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY
                    },
                    actModuleId = "1001.1002.0.0",
                ).show()
            }
    }
}
