/*
 * Opens a shopping-cart entry in the product chooser dialog for editing. A loading modal covers
 * the category-detail fetch and is dismissed in finally, so a failed fetch still closes it; the
 * exception then propagates and no dialog opens. The fetched category is then looked up in the
 * singleton store state.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.CartCategoryStore.Companion.getCartCategoryDetail
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY

suspend fun PackageDetailScene.addCategoryCartEntry(show: CartProdShow) {
  modal.loading()
  try {
    // When ProductModule.get returns null for show.module, the module string falls back to "blue".
    with(CartCategoryStore) { cartCategoryStore.action.getCartCategoryDetail(
      show.categoryId,
      cityId,
      ProductModule.get(show.module)?.module ?: "blue",
    ) }
  } finally {
    modal.dismiss()
  }
  val categories = CartCategoryStore.SINGLETON.state.categories
  // If no category has a matching categoryId, the method returns quietly without opening a dialog.
  val category = categories.find { it.categoryId == show.categoryId } ?: return

  val newCtg = category.copy(children = category.children)
  getChooseProductSceneDialog(show, newCtg, true).show()
}

/**
 * The source type is PACKAGE for any positive subPackageId (for example 3), and PRODUCT_CATEGORY
 * for 0 or below.
 */
private fun PackageDetailScene.getChooseProductSceneDialog(
  show: CartProdShow, data: ProductCategory, isEditMode: Boolean
) = ChooseProductSceneDialog.newInstance(
    this,
    cityId,
    storeId,
    module,
    ProductSelectorSource.SHOPPING_CART,
    data,
    isEditMode,
    show.shopCartId,
    if (show.subPackageId > 0) PACKAGE else PRODUCT_CATEGORY,
    spm = "1001.1012.0.0",
  )
