/*
 * Opens a package-based cart entry in the product chooser dialog for editing. A loading modal
 * covers the package-detail fetch and is dismissed in finally, so a failed fetch still closes it
 * before the exception propagates. The result is read from the scene's store state by matching, in
 * turn, the package id, the sub-package id and the category id.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.state.CartCategoryStore.Companion.getCartPackageDetail
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ShopCartProductFromType.PACKAGE
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY

suspend fun PackageDetailScene.addPackageCartEntry(show: CartProdShow) {
  modal.loading()
  try {
    with(CartCategoryStore) { cartCategoryStore.action.getCartPackageDetail(
      show.packageId, cityId, show.module
    ) }
  } finally {
    modal.dismiss()
  }
  val packages = cartCategoryStore.state.packages
  val pp = packages.find {
    it.productPackageId == show.packageId
  } ?: return
  // A null subPackages or categoryInfo list counts as a miss, the same as a missing id, and any
  // miss returns without a dialog.
  val psp = pp.subPackages?.find {
    it.productSubPackageId == show.subPackageId
  } ?: return
  val category = psp.categoryInfo?.find {
    it.categoryId == show.categoryId
  } ?: return

  val newCtg = category.copy()
  getChooseProductSceneDialog(show, newCtg, true).show()
}

/**
 * As in the category flow, a positive subPackageId selects PACKAGE and any other value selects
 * PRODUCT_CATEGORY.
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
