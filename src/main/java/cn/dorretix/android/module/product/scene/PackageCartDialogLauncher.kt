/*
 * Opens the product chooser for a cart entry that sits inside a package. It shows a loading modal,
 * loads the package detail for the entry's package id, city and module, and dismisses the modal in
 * a finally block whether or not the load throws. It then walks the scene store's state from
 * package to sub-package to category, matching each level by the entry's ids. The dialog opens in
 * cart-update mode only when every level finds a match.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import kotlinx.coroutines.CoroutineScope

internal class PackageCartDialogLauncher(
    private val scene: AllProdsPagerScene,
    private val show: CartProdShow
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.modal.loading()
        try {
            // The entry's module is passed as it is, with no fallback value.
            with(CartCategoryStore) { scene.cartCategoryStore.action.getCartPackageDetail(show.packageId,
                scene.cityId,
                show.module
            ) }
        } finally {
            scene.modal.dismiss()
        }
        val pp: ProductPackage? =
            scene.cartCategoryStore.state.packages.find { it.productPackageId == show.packageId }
        // A missing package or sub-package gives null here, so nothing further is looked up.
        val packagesub: ProductSubPackage? =
            pp?.subPackages?.find { it.productSubPackageId == show.subPackageId }
        packagesub?.categoryInfo?.find { it.categoryId == show.categoryId }?.let { categoryInfo ->
            ChooseProductSceneDialog.newInstance(
                scene,
                scene.cityId,
                0L,
                null,
                source = ProductSelectorSource.SHOPPING_CART,
                productCategory = categoryInfo.copy(),
                isUpdateCart = true,
                preShopCartId = show.shopCartId,
                shopCartProductFrom = if (show.subPackageId > 0) {
                    // Example: subPackageId 3 gives PACKAGE; 0 gives PRODUCT_CATEGORY.
                    ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
                } else {
                    ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY
                },
                spm = "1001.1002.0.0",
            ).show()
        }
    }
}
