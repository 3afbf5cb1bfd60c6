/*
 * Shows each brand's red-dot icon only when its key is in brandList. An empty list hides both.
 */
package cn.dorretix.android.service.cart.dialog

import android.view.View

internal fun showBrandRed(
    brandList: List<String>,
    cartDialog: CartSceneDialog.CartDialog,
) {
    cartDialog.binding.ivBlueRed.visibility = if (brandList.contains("blue")) View.VISIBLE else View.GONE
    cartDialog.binding.ivGoldRed.visibility = if (brandList.contains("gold")) View.VISIBLE else View.GONE
}
